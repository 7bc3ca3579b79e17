/*
 * Holds a drawable, a Uri, a double and two ints as final values, and serves them locally or
 * across Binder. The getters return the stored values, with the drawable wrapped in a new
 * lIL1Il.ILllll1_2 on each call. lLL1 maps transaction codes 1 to 5 to those getters and writes
 * each result into the reply parcel. The static llILL1 turns an IBinder into an l11II, returning
 * the local object when it lives in the same process and a LlLL1LL proxy otherwise.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class l11llIllI extends L1LILIIIII_2 implements l11II {
    public final Drawable lLlL1I1I;
    public final Uri LLIIllL1I;
    public final double l111I;
    public final int IIIIlLllIL;
    public final int ILLILlI;

    public l11llIllI(final Drawable drawable, final Uri uri, final double scale, final int width, final int height) {
        // This descriptor must match the one llILL1 looks up, or local lookups won't find this
        // object.
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.lLlL1I1I = drawable;
        this.LLIIllL1I = uri;
        this.l111I = scale;
        this.IIIIlLllIL = width;
        this.ILLILlI = height;
    }

    /**
     * A null binder gives null; a local match is returned directly, and anything else is wrapped
     * in LlLL1LL.
     */
    public static l11II llILL1(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        if (queryLocalInterface instanceof l11II) {
            return (l11II)queryLocalInterface;
        }
        return new LlLL1LL(binder);
    }

    @Override
    public final lIL1Il.L1LlL11_2 I1I1() {
        return new lIL1Il.ILllll1_2(this.lLlL1I1I);
    }

    @Override
    public final double ILllll1() {
        return this.l111I;
    }

    @Override
    public final Uri L1LlL11() {
        return this.LLIIllL1I;
    }

    @Override
    public final int l1Il() {
        return this.IIIIlLllIL;
    }

    @Override
    public final int lIll() {
        return this.ILLILlI;
    }

    @Override
    public final boolean lLL1(final int n, final Parcel parcel, final Parcel parcel2) {
        // Codes: 1 the drawable wrapper, 2 the Uri, 3 the double, 4 IIIIlLllIL, 5 ILLILlI; the
        // input parcel is never read.
        if (n == 1) {
            final lIL1Il.L1LlL11_2 drawable = this.I1I1();
            // The no-exception header goes before the value, so the reader must consume it first.
            parcel2.writeNoException();
            I1ILII1LLI_2.lIll(parcel2, drawable);
        }
        else if (n == 2) {
            final Uri uri = this.L1LlL11();
            parcel2.writeNoException();
            I1ILII1LLI_2.LIll(parcel2, uri);
        }
        else if (n == 3) {
            final double scale = this.ILllll1();
            parcel2.writeNoException();
            parcel2.writeDouble(scale);
        }
        else if (n == 4) {
            final int width = this.l1Il();
            parcel2.writeNoException();
            parcel2.writeInt(width);
        }
        else {
            // Any other code returns false and leaves the reply untouched.
            if (n != 5) {
                return false;
            }
            final int height = this.lIll();
            parcel2.writeNoException();
            parcel2.writeInt(height);
        }
        return true;
    }
}
