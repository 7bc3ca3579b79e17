package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.mob.MobDiyView;

/**
 * Album list screen binding. It is built only through the constructor, which stores each view
 * without checking it.
 */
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
     * backButton, coverImage and headerImage are all ImageViews, and countText and titleText are
     * both TextViews. A swapped argument therefore compiles and silently binds the wrong view.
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
