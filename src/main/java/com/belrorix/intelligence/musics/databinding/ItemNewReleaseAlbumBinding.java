/*
 * Binds a new-release album item with a cover image, title and subtitle inside a ConstraintLayout
 * root. inflate creates item_new_release_album and hands the root to bind, which finds the four
 * children through Views.need and builds the binding; no alias fields are added.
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

public final class ItemNewReleaseAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * titleText and subtitleText are both TextViews; their positions, second and last, must match
   * bind's call or the texts land in each other's views.
   */
  public ItemNewReleaseAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView coverImage, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewReleaseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewReleaseAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // With attachToRoot false the inflater returns the item root itself, ready for the
    // ConstraintLayout cast in bind; a null parent combined with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_new_release_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewReleaseAlbumBinding bind(@NonNull View root) {
    return new ItemNewReleaseAlbumBinding((ConstraintLayout) root,
        Views.need(root, R.id.titleText),
        Views.need(root, R.id.contentLayout),
        Views.need(root, R.id.coverImage),
        Views.need(root, R.id.subtitleText));
  }
}
