/*
 * Binds the album detail screen through a single inflate that parses the layout by numeric id and
 * walks nested child lookups. The mini player and title bar includes are wrapped by their own
 * binding classes, and one id is only checked for presence. The constructor keeps eleven views and
 * adds five second names for the same objects. A missing view ends the chain with an exception
 * naming the id last tried.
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

public final class AlbumDetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView artist;

    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MobDiyView adView;

    @NonNull
    public final RecyclerView songList;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final TextView titleText;

    /**
     * Wrapped by IncludeOnTitlesBinding, a different binding class from the IncludeTitlesBinding
     * used for the title bars of the other screens.
     */
    @NonNull
    public final IncludeOnTitlesBinding titleBar;

    /**
     * Same TextView as artist.
     */
    @NonNull
    public final TextView artistText;

    /**
     * Same ImageView as backgroundImage; a click listener set through backButton is the one on
     * backgroundImage.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Same RecyclerView as songList, so an adapter set through either name is shared.
     */
    @NonNull
    public final RecyclerView trackList;

    /**
     * Same ConstraintLayout as container.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views found by inflate and aliases five of them; it does no lookups of its own,
     * so any caller building it by hand supplies every view.
     */
    public AlbumDetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artist,
            @NonNull FragmentMiniPlayerBinding miniPlayer, @NonNull ConstraintLayout container,
            @NonNull MobDiyView adView, @NonNull RecyclerView songList, @NonNull ImageView coverImage,
            @NonNull ShimmerLayout shimmerLayout, @NonNull ImageView backgroundImage, @NonNull TextView titleText,
            @NonNull IncludeOnTitlesBinding titleBar) {
        this.rootView = rootView;
        this.artist = artist;
        this.miniPlayer = miniPlayer;
        this.container = container;
        this.adView = adView;
        this.songList = songList;
        this.coverImage = coverImage;
        this.shimmerLayout = shimmerLayout;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.titleBar = titleBar;
        // the names the callers use for these views
        this.artistText = artist;
        this.backButton = backgroundImage;
        this.trackList = songList;
        this.contentLayout = container;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumDetBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached and its own layout_
        // attributes have no container to resolve against.
        View root = inflater.inflate(2131427366, null, false);
        int id;
        id = 2131230792;
        // Presence-only check: this view must exist, but nothing keeps it.
        if (ViewBindings.findChildViewById(root, 2131230792) != null) {
            id = 2131230828;
            TextView artist = ViewBindings.findChildViewById(root, 2131230828);
            if (artist != null) {
                id = 2131230847;
                View miniPlayer = ViewBindings.findChildViewById(root, 2131230847);
                if (miniPlayer != null) {
                    // The mini player binding is built right after its root is found, before any
                    // later lookup.
                    FragmentMiniPlayerBinding binding_miniPlayer = FragmentMiniPlayerBinding.bind(miniPlayer);
                    // The container lookup uses a named id from the imported R class rather than a
                    // numeric literal.
                    id = R.id.container;
                    ConstraintLayout container = ViewBindings.findChildViewById(root, R.id.container);
                    if (container != null) {
                        id = 2131231023;
                        MobDiyView adView = ViewBindings.findChildViewById(root, 2131231023);
                        if (adView != null) {
                            id = 2131231116;
                            RecyclerView songList = ViewBindings.findChildViewById(root, 2131231116);
                            if (songList != null) {
                                id = 2131231192;
                                ImageView coverImage = ViewBindings.findChildViewById(root, 2131231192);
                                if (coverImage != null) {
                                    id = 2131231312;
                                    ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(root, 2131231312);
                                    if (shimmerLayout != null) {
                                        id = 2131231372;
                                        ImageView backgroundImage = ViewBindings.findChildViewById(root, 2131231372);
                                        if (backgroundImage != null) {
                                            id = 2131231382;
                                            TextView titleText = ViewBindings.findChildViewById(root, 2131231382);
                                            if (titleText != null) {
                                                id = 2131231390;
                                                View titleBar = ViewBindings.findChildViewById(root, 2131231390);
                                                if (titleBar != null) {
                                                    // The title bar's root is handed to
                                                    // IncludeOnTitlesBinding.bind, which receives the
                                                    // included layout's root.
                                                    IncludeOnTitlesBinding binding_titleBar = IncludeOnTitlesBinding.bind(titleBar);
                                                    // The cast requires a ConstraintLayout root. The
                                                    // argument order must match the constructor, where
                                                    // several ImageView and TextView slots could be
                                                    // swapped without a compile error.
                                                    return new AlbumDetBinding((ConstraintLayout) root, artist, binding_miniPlayer, container, adView, songList, coverImage, shimmerLayout, backgroundImage, titleText, binding_titleBar);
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
        // Reached only after a null lookup. id holds the resource that was being looked up when
        // the chain stopped, and getResourceName turns it into the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
