/*
 * Binds the local music screen. bind looks up the mini player include, the back and scan buttons,
 * a progress bar, a tab layout and a ViewPager2 by id, and the constructor stores them along with
 * three alias fields. pager, searchButton and loadingBar are the same objects as viewPager,
 * scanButton and loadingProgress, so an adapter set through pager is the one viewPager shows.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belrorix.intelligence.musics.R;
import com.google.android.material.tabs.TabLayout;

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
     * Same ViewPager2 as viewPager.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * The scanButton ImageView seen through a View type, so listeners set through either name
     * replace each other.
     */
    @NonNull
    public final View searchButton;

    /**
     * Same ProgressBar as loadingProgress; showing or hiding one shows or hides the other.
     */
    @NonNull
    public final ProgressBar loadingBar;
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
        // the names the callers use for these views
        this.pager = viewPager;
        this.searchButton = scanButton;
        this.loadingBar = loadingProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflate never attaches, so addView adds the view once; attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static ActivityLocalIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_local_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalIndexBinding bind(@NonNull View root) {
        // Java evaluates arguments left to right, so the mini player include is wrapped by
        // FragmentMiniPlayerBinding.bind before the other lookups run; the cast requires a
        // ConstraintLayout root.
        return new ActivityLocalIndexBinding((ConstraintLayout) root,
                FragmentMiniPlayerBinding.bind(Views.need(root, R.id.miniPlayer)),
                Views.need(root, R.id.backButton),
                Views.need(root, R.id.scanButton),
                Views.need(root, R.id.loadingProgress),
                Views.need(root, R.id.tabLayout),
                Views.need(root, R.id.viewPager));
    }
}
