package com.belrorix.intelligence.musics.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor-only binding for a title bar and a WebView. getRoot returns the ConstraintLayout
 * passed in, not the WebView.
 */
public final class ActivityPrivacysBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IncludeTitlesBinding titleBar;

    @NonNull
    public final WebView webView;

    public ActivityPrivacysBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeTitlesBinding titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
