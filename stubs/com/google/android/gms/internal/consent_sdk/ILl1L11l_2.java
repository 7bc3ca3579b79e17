package com.google.android.gms.internal.consent_sdk;

/**
 * Stand-in for the consent SDK's consent information, under the names the app's code calls:
 * I1I1 is its lock, LIll marks a request in progress, ILllll1 the requester with its executor
 * (l111I), and L1LlL11() tells whether ads may be requested: consent is not needed here, so always.
 */
public final class ILl1L11l_2 {
    public final Object I1I1 = new Object();
    public boolean LIll;
    public final Requester ILllll1 = new Requester();

    public boolean L1LlL11() {
        return true;
    }

    public static final class Requester {
        public final Object l111I = new IIII_2();
    }
}
