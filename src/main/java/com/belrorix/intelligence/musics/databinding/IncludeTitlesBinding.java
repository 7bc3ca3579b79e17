/*
 * Binds a title layout with left and right icons, title and subtitle text and an action area. bind
 * checks six children in order and throws a NullPointerException naming the first missing id; it
 * passes five of them plus the root to the constructor. The constructor resolves title_text again
 * from rootView through R.id.centerText and adds alias fields over the stored views.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrorix.intelligence.musics.R;

public final class IncludeTitlesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;


  /**
   * backButton is typed as a plain View although it holds the left ImageView, so callers get only
   * View methods through it.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView title_text;

  @NonNull
  public final View subtitle_text;
  /**
   * Two ImageViews, two TextViews and two ConstraintLayouts share this parameter list, so each
   * pair can be swapped without a compile error; keep the order matching the call in bind.
   */
  public IncludeTitlesBinding(@NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionLayout) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    // the names the callers use for these views
    this.backButton = leftIcon;
    this.actionButton = rightIcon;
    this.headerTitle = titleText;
    this.title_text = Views.need(rootView, R.id.centerText);
    this.subtitle_text = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitlesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // On a miss, break leaves id set to the lookup that failed, and getResourceName turns it into
    // the name shown in the exception.
    missingId: {
      id = 2131230884;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131231075;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131231168;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131231246;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = 2131231255;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231256;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      return new IncludeTitlesBinding(leftIcon, rightIcon, subtitleText, titleText,
          (ConstraintLayout) rootView, actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
