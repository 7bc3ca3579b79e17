/*
 * Holds the views of the india layout, a ConstraintLayout-rooted screen built from many recyclers,
 * headers, footers, a search input, a shimmer loading layout and an ad view. inflate creates the
 * layout and passes its root to bind, which looks up each constructor argument with Views.need in
 * the same order as the parameter list. The constructor stores those, then looks up a second group
 * of containers, titles, labels, dividers and lists straight from rootView, and finally sets alias
 * fields that point at views already stored. Every field is final, so the set of views is fixed
 * once the binding exists.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class IndiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as the app's MobDiyView, so its own methods are reachable without a cast.
   */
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

  /**
   * Stored as ShimmerLayout rather than View, so its own methods are reachable without a cast.
   */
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
   * Fields from here down are not constructor arguments: the constructor fills them from rootView,
   * and the last few copy views already held under other names.
   */
  @NonNull
  public final ConstraintLayout allContainer;

  @NonNull
  public final ConstraintLayout songContainer;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ConstraintLayout albumsContainer;

  @NonNull
  public final ConstraintLayout artistContainer;

  @NonNull
  public final ConstraintLayout emptyResult;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView songMore;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final TextView albumMore;

  @NonNull
  public final TextView artistTitle;

  @NonNull
  public final TextView artistMore;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final TextView playListMore;

  @NonNull
  public final TextView extraTabText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView songRecycler;

  @NonNull
  public final RecyclerView uniqueAlbumList;

  @NonNull
  public final RecyclerView uniqueArtistList;

  @NonNull
  public final RecyclerView uniqueVideoList;

  @NonNull
  public final TextView videoTab;

  /**
   * list, albumList, playList and artistList are the same objects as songRecycler, topRecycler,
   * carouselRecycler and listRecycler; an adapter set through one name is the adapter seen through
   * the other.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final RecyclerView artistList;
  /**
   * The arguments are positional and many share a type (several RecyclerViews, TextViews,
   * ImageViews and ConstraintLayouts), so two same-typed arguments swapped still compile but bind
   * the wrong views; bind must list its lookups in exactly this order. All are stored before the
   * extra lookups below run.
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
    // the names the callers use for these views
    this.allContainer = Views.need(rootView, R.id.allContainer);
    this.songContainer = Views.need(rootView, R.id.songContainer);
    this.videoContainer = Views.need(rootView, R.id.videoContainer);
    this.albumsContainer = Views.need(rootView, R.id.albumsContainer);
    this.artistContainer = Views.need(rootView, R.id.artistContainer);
    this.emptyResult = Views.need(rootView, R.id.emptyResult);
    this.songTitle = Views.need(rootView, R.id.songTitle);
    this.songMore = Views.need(rootView, R.id.songMore);
    this.albumTitle = Views.need(rootView, R.id.albumTitle);
    this.albumMore = Views.need(rootView, R.id.albumMore);
    this.artistTitle = Views.need(rootView, R.id.artistTitle);
    this.artistMore = Views.need(rootView, R.id.artistMore);
    this.playlistTitle = Views.need(rootView, R.id.playlistTitle);
    this.playListMore = Views.need(rootView, R.id.playListMore);
    this.extraTabText = Views.need(rootView, R.id.extraTabText);
    this.line1 = Views.need(rootView, R.id.line1);
    this.line2 = Views.need(rootView, R.id.line2);
    this.line3 = Views.need(rootView, R.id.line3);
    this.clearButton = Views.need(rootView, R.id.clearButton);
    this.songRecycler = Views.need(rootView, R.id.songRecycler);
    this.uniqueAlbumList = Views.need(rootView, R.id.uniqueAlbumList);
    this.uniqueArtistList = Views.need(rootView, R.id.uniqueArtistList);
    this.uniqueVideoList = Views.need(rootView, R.id.uniqueVideoList);
    // extraTabText and songRecycler here are the fields just assigned, since no parameter has
    // those names; Java rejects reading a blank final field before it is assigned, so these lines
    // must stay below those lookups. albumList, playList and artistList reuse recyclers that came
    // in as arguments.
    this.videoTab = extraTabText;
    this.list = songRecycler;
    this.albumList = topRecycler;
    this.playList = carouselRecycler;
    this.artistList = listRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root itself, which bind casts to
    // ConstraintLayout; parent, when given, still shapes the layout params. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndiaBinding bind(@NonNull View root) {
    // Java evaluates these arguments left to right, so the lookups run in this order; the cast of
    // root throws ClassCastException if the layout root is not a ConstraintLayout.
    return new IndiaBinding((ConstraintLayout) root,
        Views.need(root, R.id.topRecycler),
        Views.need(root, R.id.headerImage),
        Views.need(root, R.id.headerSubtitle),
        Views.need(root, R.id.sectionSubtitle),
        Views.need(root, R.id.headerLayout),
        Views.need(root, R.id.headerTitle),
        Views.need(root, R.id.sectionLayout),
        Views.need(root, R.id.sectionTitle),
        Views.need(root, R.id.contentLayout),
        Views.need(root, R.id.listRecycler),
        Views.need(root, R.id.emptyImage),
        Views.need(root, R.id.emptyText),
        Views.need(root, R.id.playImage),
        Views.need(root, R.id.shuffleImage),
        Views.need(root, R.id.shuffleText),
        Views.need(root, R.id.repeatImage),
        Views.need(root, R.id.controlLayout),
        Views.need(root, R.id.adView),
        Views.need(root, R.id.topDivider),
        Views.need(root, R.id.middleDivider),
        Views.need(root, R.id.bottomDivider),
        Views.need(root, R.id.carouselRecycler),
        Views.need(root, R.id.verticalRecycler),
        Views.need(root, R.id.searchIcon),
        Views.need(root, R.id.searchText),
        Views.need(root, R.id.searchHint),
        Views.need(root, R.id.searchInput),
        Views.need(root, R.id.footerText),
        Views.need(root, R.id.footerLayout),
        Views.need(root, R.id.footerImage),
        Views.need(root, R.id.footerSubtitle),
        Views.need(root, R.id.loadingLayout),
        Views.need(root, R.id.historyRecycler),
        Views.need(root, R.id.horizontalRecycler),
        Views.need(root, R.id.gridRecycler),
        Views.need(root, R.id.bottomRecycler),
        Views.need(root, R.id.footerTitle),
        Views.need(root, R.id.historyLayout));
  }
}
