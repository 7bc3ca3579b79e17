/*
 * Binds a mood-and-genre item: a ConstraintLayout root holding a title, a content layout and a
 * cover image. inflate creates item_mood_and_genres, and bind fetches the three children with
 * Views.need in constructor order; rootLayout is a second name for the root.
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

public final class ItemMoodAndGenresBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;


  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * rootView and contentLayout are both ConstraintLayouts, so they must not be swapped; bind
   * supplies the root first and the looked-up child second.
   */
  public ItemMoodAndGenresBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    // the names the callers use for these views
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodAndGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodAndGenresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // inflate always returns the layout root here because attachToRoot is false; attachment, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mood_and_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodAndGenresBinding bind(@NonNull View root) {
    return new ItemMoodAndGenresBinding((ConstraintLayout) root,
        Views.need(root, R.id.titleText),
        Views.need(root, R.id.contentLayout),
        Views.need(root, R.id.coverImage));
  }
}
