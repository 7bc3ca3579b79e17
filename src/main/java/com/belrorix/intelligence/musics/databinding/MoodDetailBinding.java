/*
 * Wraps the views of the mood_detail layout so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads funnel into bind, which casts the root to
 * ConstraintLayout and passes each child it finds by id to the constructor. Two children are
 * included layouts that get their own nested bindings. The fields are final and set once, and
 * getRoot exposes the same root layout that the caller places on screen.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class MoodDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A nested binding built from the included view with id miniPlayer, so its inner views are
     * reached through this object.
     */
    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final MobDiyView diyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final IncludeOnTitlesBinding titles;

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

    @NonNull
    public static MoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root the parent's
        // layout params without adding it. The explicit addView below attaches it only when asked,
        // and that branch needs a non-null parent.
        View root = inflater.inflate(R.layout.mood_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoodDetailBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. Children are
        // fetched by id in the constructor's argument order.
        return new MoodDetailBinding((ConstraintLayout) root,
                FragmentMiniPlayerBinding.bind(Views.need(root, R.id.miniPlayer)),
                Views.need(root, R.id.diyView),
                Views.need(root, R.id.recyclerView),
                Views.need(root, R.id.shimmerLayout),
                IncludeOnTitlesBinding.bind(Views.need(root, R.id.titles)));
    }
}
