package com.belrorix.intelligence.musics;

/**
 * ComponentApplication.onCreate casts its resolved component to this type.
 */
public interface AppComponent {
    // Marker interface implemented by MusicComponent.
}
