/*
 * ViewBinding implementation that holds nothing: there is no inflate or bind, and getRoot returns
 * null.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativeMobBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
