/*
 * States that an AppBarStateListener reports as the app bar scrolls.
 */
package com.belrorix.intelligence.musics.local;

public enum AppBarState {

    EXPANDED,
    COLLAPSED,
    IDLE;

    AppBarState() {
    }
}
