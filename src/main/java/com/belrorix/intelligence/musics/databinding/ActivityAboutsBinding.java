package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a logo and a title bar only. The constructor is the only way to build it, so
 * callers must find both views themselves and pass them in.
 */
public final class ActivityAboutsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final IncludeTitlesBinding titleBar;

    public ActivityAboutsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
            @NonNull IncludeTitlesBinding titleBar) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
