/*
 * Inflates the artist items layout without a parent and looks up each view once in the
 * constructor, so callers read these fields instead of searching the view tree. titles and
 * headerLayout are bindings of included layouts, each bound from the view with its include id.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Holds the views of the artist "more" items screen; headerLayout is its mini player.
 */
public final class ActivityArtistItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final IncludeOnTitlesBinding titles;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MobDiyView diyView;

    @NonNull
    public final FragmentMiniPlayerBinding headerLayout;

    private ActivityArtistItemBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        // The included header is bound through its own binding class, which looks up the views
        // inside it.
        this.titles = IncludeOnTitlesBinding.bind(rootLayout.findViewById(R.id.titles));
        this.titleView = rootLayout.findViewById(R.id.titleView);
        this.shimmerLayout = rootLayout.findViewById(R.id.shimmerLayout);
        this.recyclerView = rootLayout.findViewById(R.id.recycler_view);
        this.diyView = rootLayout.findViewById(R.id.diy_view);
        // The mini player is the include whose id is miniPlayer.
        this.headerLayout = FragmentMiniPlayerBinding.bind(rootLayout.findViewById(R.id.miniPlayer));
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the view a caller passes to setContentView.
        return rootLayout;
    }

    @NonNull
    public static ActivityArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the XML's layout params take effect
        // only once the caller attaches the view. The cast needs the layout's root element to be a
        // ConstraintLayout.
        return new ActivityArtistItemBinding((ConstraintLayout) inflater.inflate(R.layout.activity_artist_item, null, false));
    }
}
