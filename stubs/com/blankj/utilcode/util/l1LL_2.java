package com.blankj.utilcode.util;

/**
 * The app's logger under the name its code calls; a join to utilcodex's LogUtils.
 */
public final class l1LL_2 {
    private l1LL_2() {
    }

    public static void ILllll1(Object... contents) {
        LogUtils.d(contents);
    }

    public static void L1LlL11(Object... contents) {
        LogUtils.i(contents);
    }
}
