/*
 * Mutable ad request state with public fields, created with defaults, copied from another state,
 * or wrapping a bi value.
 */
package WELLEVEX;

import app.adevents.AdEventType;

import com.google.android.gms.internal.ads.bi;

public final class AdRequestState {
    public boolean enabled;
    public boolean finished;
    public boolean flagged;
    public int offset;
    public Object payload;
    public int retryCount;
    public int scale;

    public AdRequestState() {
        this.flagged = false;
        this.offset = -1;
        this.retryCount = 0;
        this.enabled = false;
        this.scale = 1;
        this.finished = false;
    }

    /**
     * Adds amount to offset; flagged ends true only when the old flag ORed with amount equals
     * exactly 1, so false with 1 gives true, but true with 2 gives 3 and so false.
     */
    public void adjust(int amount) {
        boolean z = false;
        if (((this.flagged ? 1 : 0) | amount) == 1) {
            z = true;
        }
        this.flagged = z;
        this.offset += amount;
    }

    public AdRequestState(AdRequestState state) {
        this.flagged = state.flagged;
        this.offset = state.offset;
        this.retryCount = state.retryCount;
        this.enabled = state.enabled;
        this.scale = state.scale;
        this.payload = (AdEventType) state.payload;
        this.finished = state.finished;
    }

    public AdRequestState(bi state) {
        this.payload = state;
    }
}
