package com.belrorix.intelligence.musics.beans;

/**
 * Posted on the EventBus when a full-screen ad shows (isShow) or closes.
 */
public class CancelEvent {
    private final boolean show;

    public CancelEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
