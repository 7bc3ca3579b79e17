package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ArtistListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MobDiyView adView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final IncludeOnTitlesBinding includeTitles;

  @NonNull
  public final FragmentMiniPlayerBinding miniPlayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and ordered differently from the fields. coverImage and backImage are
   * both ImageView, so swapping them still compiles.
   */
  public ArtistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentMiniPlayerBinding miniPlayer, @NonNull MobDiyView adView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView coverImage,
      @NonNull ShimmerLayout shimmerLayout, @NonNull ImageView backImage,
      @NonNull TextView titleText, @NonNull IncludeOnTitlesBinding includeTitles) {
    this.rootView = rootView;
    this.miniPlayer = miniPlayer;
    this.adView = adView;
    this.recyclerView = recyclerView;
    this.coverImage = coverImage;
    this.shimmerLayout = shimmerLayout;
    this.backImage = backImage;
    this.titleText = titleText;
    this.includeTitles = includeTitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
