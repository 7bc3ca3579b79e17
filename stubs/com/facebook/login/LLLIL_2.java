package com.facebook.login;

import android.util.Log;

/**
 * Stand-in for the analytics SDK that the app logs its events to (not served): it logs the event's
 * name.
 */
public final class LLLIL_2 {
    private LLLIL_2() {
    }

    public static void ILl1L11l(String event) {
        Log.i("Analytics", event);
    }
}
