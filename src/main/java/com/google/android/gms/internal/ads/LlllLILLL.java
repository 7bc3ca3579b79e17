/*
 * Single-method callback receiving an L1ILl.I1I1_2 item with a string.
 */
package com.google.android.gms.internal.ads;

public interface LlllLILLL {
    void ILllll1(final L1ILl.I1I1_2 item, final String text);
}
