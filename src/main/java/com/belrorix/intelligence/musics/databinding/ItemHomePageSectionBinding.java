package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHomePageSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Positional arguments: rootView, itemRecycler, divider, sectionTitle. divider is a plain View,
   * and no lookup checks it.
   */
  public ItemHomePageSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecycler, @NonNull View divider, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.divider = divider;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
