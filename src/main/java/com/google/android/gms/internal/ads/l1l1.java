/*
 * Merges two strings by mode. Mode 0 takes the second, mode 1 takes the first unless it is null,
 * and any other mode trims outer commas from both and joins them. The three static instances cover
 * modes 0, 1 and 2.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

public final class l1l1 {
    public static final l1l1 ILllll1;
    public static final l1l1 I1I1;
    public static final l1l1 LIll;
    public final int L1LlL11;

    public l1l1(final int mode) {
        this.L1LlL11 = mode;
    }

    public final String L1LlL11(final String s, final String s2) {
        switch (this.L1LlL11) {
            case 0: {
                return s2;
            }
            case 1: {
                if (s == null) {
                    return s2;
                }
                return s;
            }
            // For ",a," and "b," the parts trim to "a" and "b", which are passed with "," to the
            // androidx helper; an empty or null part yields the other part, and when both are
            // empty the second is returned.
            default: {
                final String first = ILllll1(s);
                final String second = ILllll1(s2);
                String s3;
                if (TextUtils.isEmpty(first)) {
                    s3 = second;
                }
                else if (TextUtils.isEmpty(second)) {
                    s3 = first;
                }
                else {
                    s3 = androidx.compose.animation.ILllll1_2.LlLlLIL1L(first, ",", second);
                }
                return s3;
            }
        }
    }

    // Strips leading and trailing commas; returns null when only commas remain.
    public static final String ILllll1(final String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        int end = s.length();
        int begin = 0;
        int start;
        // Example ",,ab,": start stops at 2 and end at 4, giving "ab"; for ",,," start reaches 3
        // and end falls to 0, so null is returned.
        for (start = 0; start < s.length() && s.charAt(start) == ','; start++) {
        }
        int last;
        for (; end > 0; end = last) {
            last = end - 1;
            if (s.charAt(last) != ',') {
                break;
            }
        }
        if (end < start) {
            return null;
        }
        // Nothing trimmed at either end returns the same string without a substring.
        if (start == 0) {
            if (end == s.length()) {
                return s;
            }
        }
        else {
            begin = start;
        }
        return s.substring(begin, end);
    }

    static {
        ILllll1 = new l1l1(0);
        I1I1 = new l1l1(1);
        LIll = new l1l1(2);
    }
}
