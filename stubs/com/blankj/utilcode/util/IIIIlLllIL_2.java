package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Size, application and activity helpers under the names the app's code calls; a join to
 * utilcodex's SizeUtils, Utils and ActivityUtils.
 */
public final class IIIIlLllIL_2 {
    private IIIIlLllIL_2() {
    }

    public static int ILllll1(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static Application LIll() {
        return Utils.getApp();
    }

    public static Activity l1LL() {
        return ActivityUtils.getTopActivity();
    }

    public static void L1Lll1(Intent intent) {
        ActivityUtils.startActivity(intent);
    }

    /** The event JSON as it is sent. */
    public static String I1I1(String json) {
        return json;
    }
}
