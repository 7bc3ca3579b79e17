/*
 * Binds one home-page section item: a ConstraintLayout root with a section title, a divider and a
 * nested RecyclerView. inflate creates the item_home_page_section layout, and bind passes its
 * children, found through Views.need, to the constructor, which also exposes the title under a
 * second name.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;

public final class ItemHomePageSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final TextView sectionTitle;


  @NonNull
  public final TextView title;
  public ItemHomePageSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRecycler, @NonNull View divider, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.divider = divider;
    this.sectionTitle = sectionTitle;
    // the names the callers use for these views
    this.title = sectionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind's cast; a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_page_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageSectionBinding bind(@NonNull View root) {
    // Lookup order here follows the constructor's parameters; the root cast throws
    // ClassCastException for a root that is not a ConstraintLayout.
    return new ItemHomePageSectionBinding((ConstraintLayout) root,
        Views.need(root, R.id.itemRecycler),
        Views.need(root, R.id.divider),
        Views.need(root, R.id.sectionTitle));
  }
}
