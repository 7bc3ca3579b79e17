package kotlinx.serialization.json.internal;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.ILl1L11l_2;

/**
 * Stand-in for the consent SDK's entry point, under the name the app's code calls: l1Il gives the
 * one consent manager, whose lLlL1I1I is the consent information.
 */
public final class IlII1_2 {
    private static IlII1_2 instance;
    public final Object lLlL1I1I = new ILl1L11l_2();

    private IlII1_2() {
    }

    public static synchronized IlII1_2 l1Il(Context context) {
        if (instance == null) {
            instance = new IlII1_2();
        }
        return instance;
    }
}
