/*
 * Binds the about screen: inflate parses the layout, adds it to a parent if asked, and bind takes
 * the logo image and the included title bar from the root through Views.need. rootLayout is a
 * second name for rootView.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;

public final class ActivityAboutsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final IncludeTitlesBinding titleBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityAboutsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
            @NonNull IncludeTitlesBinding titleBar) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleBar = titleBar;
        // the names the callers use for these views
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent only supplies layout
     * params; the explicit addView attaches it once when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static ActivityAboutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_abouts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root that is already inflated; the cast requires it to be a ConstraintLayout, and
     * the title bar id must point at the included layout's root.
     */
    @NonNull
    public static ActivityAboutsBinding bind(@NonNull View root) {
        return new ActivityAboutsBinding((ConstraintLayout) root,
                Views.need(root, R.id.logoImage),
                IncludeTitlesBinding.bind(Views.need(root, R.id.titleBar)));
    }
}
