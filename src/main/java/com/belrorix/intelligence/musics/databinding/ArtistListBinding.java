/*
 * Wraps the views of the artist_list layout, whose root must be a ConstraintLayout, as public
 * final fields. inflate creates the layout and hands its root to bind, which finds each child by
 * id through Views.need and passes them to the constructor. The constructor stores them and fills
 * the remaining fields either by aliasing a view it already has or by one more lookup from the
 * root. Two nested bindings, for the mini player and the title bar, are built from their own
 * subtrees, so one bind call wires the whole screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;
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


  @NonNull
  public final View actionButton;

  @NonNull
  public final View header;

  @NonNull
  public final RecyclerView sectionsList;

  @NonNull
  public final IncludeOnTitlesBinding titleBar;
  /**
   * Arguments are positional and two are ImageViews (coverImage, backImage), so swapping them
   * still compiles but wires the wrong view; keep this order in step with bind. Alias fields hold
   * the same objects, so state set through actionButton shows on coverImage.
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
    // the names the callers use for these views
    this.actionButton = coverImage;
    // header is not an argument; it is resolved here from rootView, so a root passed in by hand is
    // searched for R.id.header too.
    this.header = Views.need(rootView, R.id.header);
    this.sectionsList = recyclerView;
    this.titleBar = includeTitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind needs for its ConstraintLayout cast; parent still supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.artist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistListBinding bind(@NonNull View root) {
    return new ArtistListBinding((ConstraintLayout) root,
        FragmentMiniPlayerBinding.bind(Views.need(root, R.id.miniPlayer)),
        Views.need(root, R.id.adView),
        Views.need(root, R.id.recyclerView),
        Views.need(root, R.id.coverImage),
        Views.need(root, R.id.shimmerLayout),
        Views.need(root, R.id.backImage),
        Views.need(root, R.id.titleText),
        IncludeOnTitlesBinding.bind(Views.need(root, R.id.includeTitles)));
  }
}
