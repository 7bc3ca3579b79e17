package com.blankj.utilcode.util;

/**
 * Toasts under the names the app's code calls; a join to utilcodex's ToastUtils.
 * lIll is the shared instance: L1LlL11() cancels the toast on screen, ILllll1(text) shows one.
 */
public final class lIIL_2 {
    public static final lIIL_2 lIll = new lIIL_2();

    private lIIL_2() {
    }

    public static void I1I1(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public void L1LlL11() {
        ToastUtils.cancel();
    }

    public void ILllll1(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
