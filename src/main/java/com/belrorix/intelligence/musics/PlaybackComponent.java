/*
 * Exposes the playback component API backed by one MusicComponent, which is the only state it
 * keeps.
 */
package com.belrorix.intelligence.musics;

import com.belrorix.intelligence.musics.playback.PlaybackComponentApi;

import injection.ComponentOwner;

public final class PlaybackComponent implements PlaybackComponentApi, ComponentOwner {
    public final MusicComponent component;

    public PlaybackComponent(MusicComponent component) {
        this.component = component;
    }
}
