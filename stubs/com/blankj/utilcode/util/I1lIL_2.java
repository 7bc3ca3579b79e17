package com.blankj.utilcode.util;

/**
 * Main-thread posting under the names the app's code calls; a join to utilcodex's ThreadUtils.
 */
public final class I1lIL_2 {
    private I1lIL_2() {
    }

    public static void L1LlL11(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void ILllll1(long delayMillis, Runnable runnable) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
