/*
 * Binds the queue screen. inflate parses the layout by numeric id with no parent and walks a chain
 * of child lookups, wrapping the mini player and title bar includes as soon as each is found;
 * three ids are only checked for presence. The constructor stores the thirteen views it receives
 * and then derives aliases. These include countText, looked up inside emptyLayout, and titleText,
 * taken from the title bar's binding. A missing id anywhere in the chain ends in an exception
 * naming that id.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityQueueBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MobDiyView adView;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final View divider;

    /**
     * Also the starting point for the countText lookup in the constructor.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final RecyclerView queueList;

    @NonNull
    public final RecyclerView recommendList;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final IncludeTitlesBinding titleBar;

    /**
     * A TextView passed in from its own id, separate from the title bar's titleText.
     */
    @NonNull
    public final TextView titleCount;

    /**
     * Not a constructor argument: it is looked up through Views.need from emptyLayout by the
     * emptyText id, rather than from the root.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Same RecyclerView as recommendList.
     */
    @NonNull
    public final RecyclerView suggestionList;

    /**
     * The same TextView object as the title bar binding's titleText field.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Even when built by hand, this constructor reads emptyLayout for countText and titleBar for
     * titleText, so the views passed in must come from a fully bound layout.
     */
    public ActivityQueueBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentMiniPlayerBinding miniPlayer, @NonNull ConstraintLayout contentLayout,
            @NonNull MobDiyView adView, @NonNull RecyclerView historyList, @NonNull ImageView clearButton,
            @NonNull View divider, @NonNull ConstraintLayout emptyLayout, @NonNull RecyclerView queueList,
            @NonNull RecyclerView recommendList, @NonNull ShimmerLayout shimmerLayout,
            @NonNull IncludeTitlesBinding titleBar, @NonNull TextView titleCount) {
        this.rootView = rootView;
        this.miniPlayer = miniPlayer;
        this.contentLayout = contentLayout;
        this.adView = adView;
        this.historyList = historyList;
        this.clearButton = clearButton;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
        this.queueList = queueList;
        this.recommendList = recommendList;
        this.shimmerLayout = shimmerLayout;
        this.titleBar = titleBar;
        this.titleCount = titleCount;
        // the names the callers use for these views; the empty-state message shows in the empty layout
        this.countText = Views.need(emptyLayout, R.id.emptyText);
        this.rootLayout = rootView;
        this.suggestionList = recommendList;
        // titleBar must already be bound, which inflate does before it constructs the binding.
        this.titleText = titleBar.titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This is the only factory; there is no parent overload and no bind on an existing view.
     */
    @NonNull
    public static ActivityQueueBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(2131427364, null, false);
        int id;
        id = 2131230792;
        // Presence-only check: this view must exist, but nothing keeps it.
        if (ViewBindings.findChildViewById(root, 2131230792) != null) {
            id = 2131230847;
            View miniPlayer = ViewBindings.findChildViewById(root, 2131230847);
            if (miniPlayer != null) {
                // The mini player's binding is built right after its root is found, so a failure
                // inside FragmentMiniPlayerBinding.bind surfaces before the rest of the chain is
                // checked.
                FragmentMiniPlayerBinding binding_miniPlayer = FragmentMiniPlayerBinding.bind(miniPlayer);
                id = 2131230972;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131230972);
                if (contentLayout != null) {
                    id = 2131231023;
                    MobDiyView adView = ViewBindings.findChildViewById(root, 2131231023);
                    if (adView != null) {
                        id = 2131231024;
                        RecyclerView historyList = ViewBindings.findChildViewById(root, 2131231024);
                        if (historyList != null) {
                            id = 2131231055;
                            ImageView clearButton = ViewBindings.findChildViewById(root, 2131231055);
                            if (clearButton != null) {
                                // The divider uses a named id from the imported R class instead of
                                // a numeric literal.
                                id = R.id.line1;
                                View divider = ViewBindings.findChildViewById(root, R.id.line1);
                                if (divider != null) {
                                    id = 2131231074;
                                    ConstraintLayout emptyLayout = ViewBindings.findChildViewById(root, 2131231074);
                                    if (emptyLayout != null) {
                                        id = 2131231116;
                                        RecyclerView queueList = ViewBindings.findChildViewById(root, 2131231116);
                                        if (queueList != null) {
                                            id = 2131231118;
                                            // Another presence-only check; like the one after
                                            // recommendList, its view is not stored.
                                            if (ViewBindings.findChildViewById(root, 2131231118) != null) {
                                                id = 2131231157;
                                                RecyclerView recommendList = ViewBindings.findChildViewById(root, 2131231157);
                                                if (recommendList != null) {
                                                    id = 2131231158;
                                                    if (ViewBindings.findChildViewById(root, 2131231158) != null) {
                                                        id = 2131231311;
                                                        ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(root, 2131231311);
                                                        if (shimmerLayout != null) {
                                                            id = 2131231382;
                                                            View titleBar = ViewBindings.findChildViewById(root, 2131231382);
                                                            if (titleBar != null) {
                                                                // The title bar binding is built before titleCount
                                                                // is looked up, so its internal lookups run first.
                                                                IncludeTitlesBinding binding_titleBar = IncludeTitlesBinding.bind(titleBar);
                                                                id = 2131231407;
                                                                TextView titleCount = ViewBindings.findChildViewById(root, 2131231407);
                                                                if (titleCount != null) {
                                                                    // The cast requires a ConstraintLayout root, and the
                                                                    // argument order must match the constructor's
                                                                    // parameters.
                                                                    return new ActivityQueueBinding((ConstraintLayout) root, binding_miniPlayer, contentLayout, adView, historyList, clearButton, divider, emptyLayout, queueList, recommendList, shimmerLayout, binding_titleBar, titleCount);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. For example, if emptyLayout is absent, id still holds
        // the value set just before that lookup, and getResourceName reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
