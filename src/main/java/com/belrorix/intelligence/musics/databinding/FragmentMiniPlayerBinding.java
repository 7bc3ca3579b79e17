/*
 * Binds the mini-player layout: bind looks up each required child by raw id or R.id, stops at the
 * first one not found and throws a NullPointerException naming that resource, and otherwise builds
 * the binding. The constructor stores six views and then fills the many alias fields, each of
 * which refers to the root, nextButton, playButton, titleText or artistText, so one view may be
 * reached under several names.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class FragmentMiniPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView titleText;


  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View thumbnailCard;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final TextView artistView;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView actionLayout;

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View controlButton;

  @NonNull
  public final View rightIcon;

  @NonNull
  public final ImageView likeIcon;
  /**
   * bind passes the same object as rootView and contentLayout; nextButton and playButton are both
   * ImageViews, so their order matters and a swap still compiles.
   */
  public FragmentMiniPlayerBinding(@NonNull ImageView nextButton, @NonNull ImageView playButton,
      @NonNull TextView artistText, @NonNull TextView titleText,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.artistText = artistText;
    this.contentLayout = contentLayout;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.titleText = titleText;
    // the names the callers use for these views
    this.container = rootView;
    // thumbnailCard, actionButton, controlButton and rightIcon all point at the root, so listeners
    // or visibility set through any of them act on the whole mini player.
    this.thumbnailCard = rootView;
    this.thumbnail = nextButton;
    this.thumbnailView = nextButton;
    this.title = titleText;
    this.titleView = titleText;
    this.artist = artistText;
    this.artistView = artistText;
    // playPauseButton, playPauseIcon, playPause, actionLayout, artwork and likeIcon are all
    // playButton; a change made under one name is seen under every other.
    this.playPauseButton = playButton;
    this.playPauseIcon = playButton;
    this.playPause = playButton;
    this.actionLayout = playButton;
    this.artwork = playButton;
    this.actionButton = rootView;
    this.controlButton = rootView;
    this.rightIcon = rootView;
    this.likeIcon = playButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiniPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of the labelled block
    // leaves the failing id for the error message; the return inside the block means the code
    // after it runs only on a miss. For example, if the artist text is found but the next lookup
    // fails, id keeps that second value and its resource name is reported.
    missingId: {
      id = 2131230823;
      TextView artistText = ViewBindings.findChildViewById(rootView, id);
      if (artistText == null) {
        break missingId;
      }

      // The root itself doubles as contentLayout; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131231159;
      ImageView miniPlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerBg == null) {
        break missingId;
      }

      id = 2131231199;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = 2131231369;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentMiniPlayerBinding(nextButton, playButton, artistText, titleText,
          contentLayout, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
