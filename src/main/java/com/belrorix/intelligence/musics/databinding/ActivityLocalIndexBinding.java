package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding stored from already-found views. It performs no lookups of its own.
 */
public final class ActivityLocalIndexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView scanButton;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * backButton and scanButton share a type, so swapping them compiles and wires clicks to the
     * wrong view. Keep the argument order matched to the fields.
     */
    public ActivityLocalIndexBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentMiniPlayerBinding miniPlayer, @NonNull ImageView backButton,
            @NonNull ImageView scanButton, @NonNull ProgressBar loadingProgress, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.miniPlayer = miniPlayer;
        this.backButton = backButton;
        this.scanButton = scanButton;
        this.loadingProgress = loadingProgress;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
