/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once at class load. SDK_INT is left null
 * when the class or field is missing or the value is not an Integer.
 */
package app.compat;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdk {
    @NotNull
    public static final AndroidSdk INSTANCE = new AndroidSdk();

    public static final Integer SDK_INT;

    static {
        Integer num;
        Integer num2;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num2 = (Integer) obj;
            } else {
                num2 = null;
            }
            num = num2;
        } catch (Throwable unused) {
            num = null;
        }
        // Zero or negative readings count as unknown; for example, 0 yields null while 33 is kept.
        SDK_INT = (num != null && num.intValue() > 0) ? num : null;
    }
}
