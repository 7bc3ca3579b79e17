/*
 * Implements ViewBinding with no fields, no views and no inflate method; getRoot returns null.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityHistoryBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
