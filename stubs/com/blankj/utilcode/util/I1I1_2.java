package com.blankj.utilcode.util;

/**
 * App facts under the names the app's code calls; a join to utilcodex's AppUtils: L1LlL11() is the
 * version name, ILllll1() the package name.
 */
public final class I1I1_2 {
    private I1I1_2() {
    }

    public static String L1LlL11() {
        return AppUtils.getAppVersionName();
    }

    public static String ILllll1() {
        return AppUtils.getAppPackageName();
    }
}
