package com.google.android.gms.internal.measurement;

import android.content.Context;

/**
 * Stand-in for the consent SDK's debug-settings builder: IlII1() builds the settings, which hold
 * the debug geography that the constructor's second argument gives.
 */
public final class l1Il1L1LIL {
    public final int geography;

    public l1Il1L1LIL(Context context, int geography) {
        this.geography = geography;
    }

    public l1Il1L1LIL IlII1() {
        return this;
    }
}
