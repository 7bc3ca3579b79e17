package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemOnSongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView titleText;

  /**
   * Positional order is images, texts, then layouts; rootView is fifth and contentLayout sixth.
   * Same-type pairs swap without a compile error.
   */
  public ItemOnSongBinding(@NonNull ImageView coverImage, @NonNull ImageView playImage,
      @NonNull TextView titleText, @NonNull TextView artistText,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.titleText = titleText;
    this.artistText = artistText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
