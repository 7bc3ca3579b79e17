package com.belrorix.intelligence.musics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds the views of the mood detail screen; getRoot returns rootLayout.
 */
public final class MoodDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This is a nested binding, not a view, so its views are reached through its own fields.
     */
    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final MobDiyView diyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    /**
     * This is also a nested binding rather than a single view.
     */
    @NonNull
    public final IncludeOnTitlesBinding titles;

    /**
     * Every argument is stored as given, so the caller supplies each view already found.
     */
    public MoodDetailBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull FragmentMiniPlayerBinding miniPlayer,
                             @NonNull MobDiyView diyView,
                             @NonNull RecyclerView recyclerView,
                             @NonNull ShimmerLayout shimmerLayout,
                             @NonNull IncludeOnTitlesBinding titles) {
        this.rootLayout = rootLayout;
        this.miniPlayer = miniPlayer;
        this.diyView = diyView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titles = titles;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
