package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class IndiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MobDiyView adView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final RecyclerView carouselRecycler;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerSubtitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final RecyclerView historyRecycler;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final ShimmerLayout loadingLayout;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView repeatImage;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView sectionSubtitle;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final ImageView shuffleImage;

  @NonNull
  public final TextView shuffleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final RecyclerView topRecycler;

  @NonNull
  public final RecyclerView verticalRecycler;

  /**
   * The parameter order differs from the field order, and many neighbours share a type: eight
   * RecyclerViews, several TextViews, ImageViews and ConstraintLayouts, and three plain Views.
   * Passing two of the same type in swapped positions compiles silently, so match each argument by
   * name against the assignments below.
   */
  public IndiaBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView topRecycler,
      @NonNull ImageView headerImage, @NonNull TextView headerSubtitle,
      @NonNull TextView sectionSubtitle, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView sectionTitle, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView listRecycler, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull ImageView playImage,
      @NonNull ImageView shuffleImage, @NonNull TextView shuffleText,
      @NonNull ImageView repeatImage, @NonNull ConstraintLayout controlLayout,
      @NonNull MobDiyView adView, @NonNull View topDivider, @NonNull View middleDivider,
      @NonNull View bottomDivider, @NonNull RecyclerView carouselRecycler,
      @NonNull RecyclerView verticalRecycler, @NonNull ImageView searchIcon,
      @NonNull TextView searchText, @NonNull TextView searchHint,
      @NonNull EditText searchInput, @NonNull TextView footerText,
      @NonNull ConstraintLayout footerLayout, @NonNull ImageView footerImage,
      @NonNull TextView footerSubtitle, @NonNull ShimmerLayout loadingLayout,
      @NonNull RecyclerView historyRecycler, @NonNull RecyclerView horizontalRecycler,
      @NonNull RecyclerView gridRecycler, @NonNull RecyclerView bottomRecycler,
      @NonNull TextView footerTitle, @NonNull ConstraintLayout historyLayout) {
    // Plain assignments with no checks; every reference is stored as given.
    this.rootView = rootView;
    this.topRecycler = topRecycler;
    this.headerImage = headerImage;
    this.headerSubtitle = headerSubtitle;
    this.sectionSubtitle = sectionSubtitle;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.sectionLayout = sectionLayout;
    this.sectionTitle = sectionTitle;
    this.contentLayout = contentLayout;
    this.listRecycler = listRecycler;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.playImage = playImage;
    this.shuffleImage = shuffleImage;
    this.shuffleText = shuffleText;
    this.repeatImage = repeatImage;
    this.controlLayout = controlLayout;
    this.adView = adView;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.carouselRecycler = carouselRecycler;
    this.verticalRecycler = verticalRecycler;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.searchHint = searchHint;
    this.searchInput = searchInput;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.footerImage = footerImage;
    this.footerSubtitle = footerSubtitle;
    this.loadingLayout = loadingLayout;
    this.historyRecycler = historyRecycler;
    this.horizontalRecycler = horizontalRecycler;
    this.gridRecycler = gridRecycler;
    this.bottomRecycler = bottomRecycler;
    this.footerTitle = footerTitle;
    this.historyLayout = historyLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
