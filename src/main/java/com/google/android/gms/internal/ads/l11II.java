/*
 * Binder interface returning a wrapped object, a Uri, a double and two ints.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.IInterface;

public interface l11II extends IInterface
{
    lIL1Il.L1LlL11_2 I1I1();
    
    Uri L1LlL11();
    
    double ILllll1();
    
    int l1Il();
    
    int lIll();
}
