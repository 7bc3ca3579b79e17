/*
 * Immutable triple of a name, a value and a timestamp; the constructor takes the timestamp first.
 */
package com.belrorix.intelligence.musics.local;

public final class TimestampedName {
	
	public final String name;
	
	public final long timestamp;
	public final String value;
	
	public TimestampedName(long timestamp, String name, String value) {
		this.name = name;
		this.timestamp = timestamp;
		this.value = value;
	}
}
