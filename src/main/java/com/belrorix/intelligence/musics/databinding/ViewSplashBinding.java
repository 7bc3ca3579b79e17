/*
 * Binds the view_splash layout, a ConstraintLayout root holding one LottieAnimationView, so the
 * splash animation can be reached directly. Both inflate overloads end in bind.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrorix.intelligence.musics.R;

public final class ViewSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView animationView;

    public ViewSplashBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull LottieAnimationView animationView) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. addView attaches the
        // root when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSplashBinding bind(@NonNull View root) {
        // The root cast fails with ClassCastException unless the layout's top view is a
        // ConstraintLayout; animationView is looked up by its id.
        return new ViewSplashBinding((ConstraintLayout) root,
                Views.need(root, R.id.animationView));
    }
}
