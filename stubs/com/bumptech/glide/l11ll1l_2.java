// Glide's GlideContext (the context a transformation runs in) under the obfuscated name the app's
// code uses; wraps the context the served Glide 4.16.0 passes.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

public class l11ll1l_2 extends ContextWrapper {
    public l11ll1l_2(Context base) {
        super(base);
    }
}
