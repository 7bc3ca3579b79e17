package com.google.android.ump;

import android.app.Activity;

import consent.FormLoadListener;

/**
 * Stand-in for the consent SDK (not served): no consent form is required here, so the form is
 * done at once with no error.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, FormLoadListener listener) {
        listener.onLoaded(null);
    }
}
