package com.belrorix.intelligence.musics.playback;

/**
 * Marks the playback component.
 */
public interface PlaybackComponentApi {
}
