/*
 * Binds the home screen layout, whose root is a CoordinatorLayout. bind fetches the twenty views
 * the constructor takes through Views.need and wraps the mini player include with
 * FragmentMiniPlayerBinding.bind. The constructor stores them, copies eight into second names, and
 * then does five more lookups of its own from rootView. Building the binding therefore reads the
 * view tree both in bind and in the constructor, and the ids of those extra lookups must exist in
 * the same layout.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.belrorix.intelligence.musics.R;
import com.belrorix.intelligence.musics.mob.MobDiyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final LinearLayoutCompat searchBar;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView searchHint;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final MobDiyView adView;

    @NonNull
    public final RecyclerView genreList;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView localMusicIcon;

    @NonNull
    public final RecyclerView playlistList;

    @NonNull
    public final ConstraintLayout localMusicLayout;

    @NonNull
    public final RecyclerView songList;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final ConstraintLayout collectLayout;

    @NonNull
    public final ConstraintLayout queueLayout;

    @NonNull
    public final ShimmerLayout shimmerLayout;


    /**
     * Same RecyclerView as genreList.
     */
    @NonNull
    public final RecyclerView albumList;

    /**
     * Same RecyclerView as songList; an adapter set through either name is the one both show.
     */
    @NonNull
    public final RecyclerView recentList;

    /**
     * Not an alias: the constructor looks it up from rootView by the aboutLayout id.
     */
    @NonNull
    public final View menuButton;

    /**
     * Found in the constructor by the reloadButton id.
     */
    @NonNull
    public final View searchButton;

    /**
     * Same View as topDivider.
     */
    @NonNull
    public final View divider;

    /**
     * Same ConstraintLayout as queueLayout, despite the name.
     */
    @NonNull
    public final ConstraintLayout avatarImage;

    /**
     * Same ConstraintLayout as localMusicLayout.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Same LinearLayoutCompat as searchBar.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * Same ConstraintLayout as historyLayout.
     */
    @NonNull
    public final ConstraintLayout counterText;

    /**
     * Found in the constructor by its own id, not passed in.
     */
    @NonNull
    public final ConstraintLayout loadingLayout;

    /**
     * Same ConstraintLayout as collectLayout.
     */
    @NonNull
    public final ConstraintLayout subtitleText;

    /**
     * A TextView the constructor finds from rootView by its own id.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Found in the constructor from rootView.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;
    /**
     * Stores the twenty views it is given, aliases eight of them, then reads five more from
     * rootView. A caller building it by hand therefore still needs rootView to contain those five
     * ids.
     */
    public ActivityHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView appTitle,
            @NonNull AppBarLayout appBar, @NonNull FragmentMiniPlayerBinding miniPlayer,
            @NonNull ImageView menuIcon, @NonNull LinearLayoutCompat searchBar, @NonNull ImageView searchIcon,
            @NonNull TextView searchHint, @NonNull TextView emptyText, @NonNull MobDiyView adView,
            @NonNull RecyclerView genreList, @NonNull View topDivider, @NonNull View bottomDivider,
            @NonNull ImageView localMusicIcon, @NonNull RecyclerView playlistList,
            @NonNull ConstraintLayout localMusicLayout, @NonNull RecyclerView songList,
            @NonNull ConstraintLayout historyLayout, @NonNull ConstraintLayout collectLayout,
            @NonNull ConstraintLayout queueLayout, @NonNull ShimmerLayout shimmerLayout) {
        this.rootView = rootView;
        this.appTitle = appTitle;
        this.appBar = appBar;
        this.miniPlayer = miniPlayer;
        this.menuIcon = menuIcon;
        this.searchBar = searchBar;
        this.searchIcon = searchIcon;
        this.searchHint = searchHint;
        this.emptyText = emptyText;
        this.adView = adView;
        this.genreList = genreList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.localMusicIcon = localMusicIcon;
        this.playlistList = playlistList;
        this.localMusicLayout = localMusicLayout;
        this.songList = songList;
        this.historyLayout = historyLayout;
        this.collectLayout = collectLayout;
        this.queueLayout = queueLayout;
        this.shimmerLayout = shimmerLayout;
        // the names the callers use for these views: each shortcut is the view that shows its word
        this.albumList = genreList;
        this.recentList = songList;
        this.divider = topDivider;
        this.contentLayout = searchBar;
        this.counterText = historyLayout;
        this.subtitleText = collectLayout;
        this.avatarImage = queueLayout;
        this.bottomLayout = localMusicLayout;
        // Unlike the assignments above, this lookup reads from rootView here, so the constructor
        // itself depends on the aboutLayout id being in the tree.
        this.menuButton = Views.need(rootView, R.id.aboutLayout);
        // the home's empty state: its text and the reload
        this.emptyLayout = Views.need(rootView, R.id.emptyLayout);
        this.searchButton = Views.need(rootView, R.id.reloadButton);
        // the search shown while the app bar is expanded
        this.loadingLayout = Views.need(rootView, R.id.loadingLayout);
        // titleText has its own id, so it is a separate widget from appTitle.
        this.titleText = Views.need(rootView, R.id.titleText);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The no-parent form for activities: the root stays detached until the caller sets it as
     * content.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // The layout is inflated against the parent without attaching, so the parent's layout
        // params apply; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The miniPlayer id names an included layout, whose root FragmentMiniPlayerBinding.bind wraps.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View root) {
        // Arguments follow the constructor's parameter order exactly; many share a type, so
        // swapping two of the same type compiles but binds the wrong views.
        return new ActivityHomeBinding((CoordinatorLayout) root,
                Views.need(root, R.id.appTitle),
                Views.need(root, R.id.appBar),
                FragmentMiniPlayerBinding.bind(Views.need(root, R.id.miniPlayer)),
                Views.need(root, R.id.menuIcon),
                Views.need(root, R.id.searchBar),
                Views.need(root, R.id.searchIcon),
                Views.need(root, R.id.searchHint),
                Views.need(root, R.id.emptyText),
                Views.need(root, R.id.adView),
                Views.need(root, R.id.genreList),
                Views.need(root, R.id.topDivider),
                Views.need(root, R.id.bottomDivider),
                Views.need(root, R.id.localMusicIcon),
                Views.need(root, R.id.playlistList),
                Views.need(root, R.id.localMusicLayout),
                Views.need(root, R.id.songList),
                Views.need(root, R.id.historyLayout),
                Views.need(root, R.id.collectLayout),
                Views.need(root, R.id.queueLayout),
                Views.need(root, R.id.shimmerLayout));
    }
}
