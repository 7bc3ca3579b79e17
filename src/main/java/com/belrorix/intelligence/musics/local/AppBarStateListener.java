/*
 * Turns AppBarLayout scroll offsets into EXPANDED, COLLAPSED or IDLE, and calls onStateChanged
 * only when the state differs from the last one. state starts null, so the first offset always
 * fires a call.
 */
package com.belrorix.intelligence.musics.local;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {


    public AppBarState state;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 is checked first, so it reads as EXPANDED even when the scroll range is 0. With
        // a range of 200, an offset of -200 gives COLLAPSED and -50 gives IDLE.
        if (verticalOffset == 0) {

            if (this.state != AppBarState.EXPANDED) {
                this.onStateChanged(AppBarState.EXPANDED);
            }

            this.state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {

            if (this.state != AppBarState.COLLAPSED) {
                this.onStateChanged(AppBarState.COLLAPSED);
            }

            this.state = AppBarState.COLLAPSED;
        } else {

            if (this.state != AppBarState.IDLE) {
                this.onStateChanged(AppBarState.IDLE);
            }

            this.state = AppBarState.IDLE;
        }
    }


    public abstract void onStateChanged(AppBarState newState);
}
