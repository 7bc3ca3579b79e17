/*
 * Adapts MusicDaoImpl's relation-fetch methods to a Kotlin one-argument function. The index fixed
 * at construction picks which fetch runs on the ArrayMap passed to invoke, and every branch
 * returns Unit.
 */
package com.belrorix.intelligence.musics.db;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArrayMapCallback implements Function1 {
	
	public final MusicDaoImpl songDao;
	public final int index;
	
	public ArrayMapCallback(MusicDaoImpl songDao, int index) {
		this.index = index;
		this.songDao = songDao;
	}
	
	@Override
	public final Object invoke(Object p1) {
		// Index 5, and any value outside 0 to 4, falls to the default, fetchSongsForArtists.
		int i = this.index;
		ArrayMap map = (ArrayMap)p1;
		switch (i) {
			
			case 0:
				this.songDao.fetchArtistsForSongs(map);
				return Unit.INSTANCE;
				
			case 1:
				this.songDao.fetchAlbumsForSongs(map);
				return Unit.INSTANCE;
				
			case 2:
				this.songDao.fetchSongDetails(map);
				return Unit.INSTANCE;
				
			case 3:
				this.songDao.fetchSongsForAlbums(map);
				return Unit.INSTANCE;
				
			case 4:
				this.songDao.fetchArtistsForAlbums(map);
				return Unit.INSTANCE;
				
			default:
				this.songDao.fetchSongsForArtists(map);
				return Unit.INSTANCE;
		}
	}
}
