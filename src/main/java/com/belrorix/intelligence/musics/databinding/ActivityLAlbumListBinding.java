/*
 * Binds an album list screen. bind finds eight views under the root through Views.need and wraps
 * the mini player's included layout with FragmentMiniPlayerBinding.bind. The constructor adds
 * three more names for views it already holds: emptyText is countText, sortButton is headerImage
 * and rootLayout is rootView. Both names in each pair change one widget.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

public final class ActivityLAlbumListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final MobDiyView adView;

    @NonNull
    public final RecyclerView albumList;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final TextView titleText;


    /**
     * Same TextView as countText; setting text through either name overwrites the other.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * The headerImage ImageView seen through a View type, so a click listener set here replaces
     * one set on headerImage.
     */
    @NonNull
    public final View sortButton;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Stores the views bind passes in and aliases three of them; it does no lookups of its own.
     */
    public ActivityLAlbumListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView countText, @NonNull FragmentMiniPlayerBinding miniPlayer,
            @NonNull ImageView coverImage, @NonNull MobDiyView adView, @NonNull RecyclerView albumList,
            @NonNull ImageView headerImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.countText = countText;
        this.miniPlayer = miniPlayer;
        this.coverImage = coverImage;
        this.adView = adView;
        this.albumList = albumList;
        this.headerImage = headerImage;
        this.titleText = titleText;
        // the names the callers use for these views
        this.emptyText = countText;
        this.sortButton = headerImage;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflate never attaches, so the view is added to the parent exactly once, by addView;
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ActivityLAlbumListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_l_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires a ConstraintLayout root. Argument order must match the constructor, since
     * several ImageView and TextView slots could be swapped without a compile error.
     */
    @NonNull
    public static ActivityLAlbumListBinding bind(@NonNull View root) {
        return new ActivityLAlbumListBinding((ConstraintLayout) root,
                Views.need(root, R.id.backButton),
                Views.need(root, R.id.countText),
                FragmentMiniPlayerBinding.bind(Views.need(root, R.id.miniPlayer)),
                Views.need(root, R.id.coverImage),
                Views.need(root, R.id.adView),
                Views.need(root, R.id.albumList),
                Views.need(root, R.id.headerImage),
                Views.need(root, R.id.titleText));
    }
}
