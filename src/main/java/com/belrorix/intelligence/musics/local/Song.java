/*
 * Mutable holder for one song's play and display data.
 */
package com.belrorix.intelligence.musics.local;

public final class Song {
	
	public long totalPlayTime;
	public String title;
	public long duration;
	public String thumbnailUrl;
	public long lastUpdateTime;
	public String albumName;
	
	public String id;
	public long addedTime;
	public boolean liked;
	
	/**
	 * The arguments come in a different order from the fields. liked is not among them and stays
	 * false.
	 */
	public Song(long totalPlayTime, String id, String title, long duration, String albumName, long addedTime,
	     String thumbnailUrl, long lastUpdateTime) {
		this.id = id;
		this.totalPlayTime = totalPlayTime;
		this.title = title;
		this.duration = duration;
		this.thumbnailUrl = thumbnailUrl;
		this.lastUpdateTime = lastUpdateTime;
		this.albumName = albumName;
		this.addedTime = addedTime;
	}
	
	
	/**
	 * Leaves every string null and every number and flag at zero or false.
	 */
	public Song() {
	}

	/** The liked flag under the name the local player reads. */
	public boolean isFavorite() {
		return liked;
	}
}
