/*
 * Gives typed access to the search_history layout: the root ConstraintLayout plus an icon, a list,
 * a MobDiyView, a title and a search input. inflate creates the tree and attaches it only if
 * asked. bind then casts the root and fetches every child by id for the constructor, so all fields
 * are set once and never change.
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

public final class SearchHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MobDiyView diyView;

    @NonNull
    public final TextView titleView;

    /**
     * The text entry field; this binding only holds the reference and adds no listeners.
     */
    @NonNull
    public final EditText searchInput;

    public SearchHistoryBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ImageView iconView,
                                @NonNull RecyclerView recyclerView,
                                @NonNull MobDiyView diyView,
                                @NonNull TextView titleView,
                                @NonNull EditText searchInput) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.diyView = diyView;
        this.titleView = titleView;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly.
     */
    @NonNull
    public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // Inflates against parent only to get its layout params and never attaches here; attaching
        // happens in the branch below.
        View root = inflater.inflate(R.layout.search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchHistoryBinding bind(@NonNull View root) {
        // Argument order must match the constructor: icon, recycler, MobDiyView, title, then
        // input.
        return new SearchHistoryBinding((ConstraintLayout) root,
                Views.need(root, R.id.iconView),
                Views.need(root, R.id.recyclerView),
                Views.need(root, R.id.diyView),
                Views.need(root, R.id.titleView),
                Views.need(root, R.id.searchInput));
    }
}
