/*
 * Binds a title-bar layout whose root is a ConstraintLayout: bind checks four children in order,
 * throwing a NullPointerException that names the first missing id, and passes three of them to the
 * constructor. The constructor resolves the title text itself from rootView with R.id.onTitleText
 * and adds alias fields over the same views.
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

public final class IncludeOnTitlesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;


  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final View toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View searchButton;

  @NonNull
  public final ImageView settingsButton;
  /**
   * leftIcon and rightIcon are both ImageViews, so swapping them compiles but crosses the aliases:
   * backButton and actionButton follow rightIcon, settingsButton follows leftIcon.
   */
  public IncludeOnTitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout actionLayout) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.actionLayout = actionLayout;
    // the names the callers use for these views
    this.rootLayout = rootView;
    this.titleText = Views.need(rootView, R.id.onTitleText);
    this.actionButton = rightIcon;
    this.toolbar = rootView;
    this.backButton = rightIcon;
    this.searchButton = actionLayout;
    this.settingsButton = leftIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOnTitlesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // id tracks the lookup in progress, so a break leaves the missing id behind for
    // getResourceName; reaching the end of the block means all four were found and the method
    // returns.
    missingId: {
      id = 2131230836;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131230879;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131231247;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231251;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new IncludeOnTitlesBinding((ConstraintLayout) rootView, leftIcon, rightIcon,
          actionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
