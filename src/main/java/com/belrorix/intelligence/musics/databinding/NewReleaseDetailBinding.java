/*
 * Inflates the new_release_detail layout with no parent and collects its required child views into
 * one typed object. The single inflate method looks each view up in turn and first records the id
 * it is about to search for. The first missing view ends the search, and the recorded id becomes
 * the exception message. Two children are included layouts, which are wrapped through their own
 * bind methods before the constructor runs.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrorix.intelligence.musics.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class NewReleaseDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final MobDiyView diyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final IncludeOnTitlesBinding titles;

    public NewReleaseDetailBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull FragmentMiniPlayerBinding miniPlayer,
                                   @NonNull MobDiyView diyView,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull ShimmerLayout shimmerLayout,
                                   @NonNull TextView titleView,
                                   @NonNull IncludeOnTitlesBinding titles) {
        this.rootLayout = rootLayout;
        this.miniPlayer = miniPlayer;
        this.diyView = diyView;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.titleView = titleView;
        this.titles = titles;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NewReleaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no parent layout params and is not attached; the
        // caller must add it.
        View rootView = inflater.inflate(R.layout.new_release_detail, null, false);
        // Tracks the id of the view being looked up so a missing one can be reported
        int id;
        // Breaking out of this labelled block, or falling past any failed null check, lands on the
        // error path with id still naming the view that was not found.
        missingId:
        {
            // The root_layout view found here is only checked for presence; the constructor is
            // given the inflated rootView itself.
            id = R.id.root_layout;
            ConstraintLayout rootLayout =
                    ViewBindings.findChildViewById(rootView, R.id.root_layout);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.miniPlayer;
            // findChildViewById searches the descendants of rootView. If rootView is not a
            // ViewGroup, it yields null and the missing id is reported.
            View miniPlayer = ViewBindings.findChildViewById(rootView, R.id.miniPlayer);
            if (miniPlayer != null) {
                // The included miniPlayer view is wrapped in its own binding before the remaining
                // lookups continue.
                FragmentMiniPlayerBinding bindingMiniPlayer =
                        FragmentMiniPlayerBinding.bind(miniPlayer);

                id = R.id.diy_view;
                MobDiyView diyView = ViewBindings.findChildViewById(rootView, R.id.diy_view);
                if (diyView != null) {
                    // Each id assignment must come before its lookup; moving it after would make
                    // the exception name the view found just before instead.
                    id = R.id.recycler_view;
                    RecyclerView recyclerView =
                            ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.shimmerLayout;
                        ShimmerLayout shimmerLayout =
                                ViewBindings.findChildViewById(rootView, R.id.shimmerLayout);
                        if (shimmerLayout != null) {
                            id = R.id.titleView;
                            TextView titleView =
                                    ViewBindings.findChildViewById(rootView, R.id.titleView);
                            if (titleView != null) {
                                id = R.id.titles;
                                View titles = ViewBindings.findChildViewById(rootView, R.id.titles);
                                if (titles != null) {
                                    IncludeOnTitlesBinding bindingTitles =
                                            IncludeOnTitlesBinding.bind(titles);

                                    // Reached only when all seven lookups succeed. rootView must
                                    // be a ConstraintLayout or this cast throws
                                    // ClassCastException.
                                    return new NewReleaseDetailBinding((ConstraintLayout) rootView,
                                            bindingMiniPlayer, diyView, recyclerView, shimmerLayout,
                                            titleView, bindingTitles);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns "package:type/entry", e.g.
        // "com.belrorix.intelligence.musics:id/titles".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks any required id therefore fails here at inflation rather than later
        // when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
