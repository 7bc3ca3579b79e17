/*
 * Binds a song row: a ConstraintLayout root with cover and play images, title and artist text and
 * a content layout. inflate creates item_on_song and passes its root to bind, which finds the
 * children through Views.need and passes the root itself in fifth position; rootLayout repeats the
 * root under another name.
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
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;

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


  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Pairs of same-typed parameters, coverImage and playImage, titleText and artistText, compile
   * fine when swapped, so the order in bind must match this list exactly.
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
    // the names the callers use for these views
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // The layout root, not parent, is returned because attachToRoot is false; bind then casts it.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_on_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnSongBinding bind(@NonNull View root) {
    return new ItemOnSongBinding(Views.need(root, R.id.coverImage),
        Views.need(root, R.id.playImage),
        Views.need(root, R.id.titleText),
        Views.need(root, R.id.artistText),
        (ConstraintLayout) root,
        Views.need(root, R.id.contentLayout));
  }
}
