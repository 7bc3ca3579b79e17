/*
 * Binds a screen made of an included title bar and a WebView under a ConstraintLayout root.
 * inflate delegates to bind, which looks up both views by id through Views.need, and rootLayout
 * repeats rootView.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrorix.intelligence.musics.R;

public final class ActivityPrivacysBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final IncludeTitlesBinding titleBar;

    /**
     * Only the reference is held here; loading a page and configuring the WebView are left to the
     * caller.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityPrivacysBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeTitlesBinding titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
        // the names the callers use for these views
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflate never attaches, so the view is added to the parent exactly once; attachToParent
     * true requires a non-null parent.
     */
    @NonNull
    public static ActivityPrivacysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_privacys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast requires a ConstraintLayout root, and the title bar id must point at the included
     * layout's root.
     */
    @NonNull
    public static ActivityPrivacysBinding bind(@NonNull View root) {
        return new ActivityPrivacysBinding((ConstraintLayout) root,
                IncludeTitlesBinding.bind(Views.need(root, R.id.titleBar)),
                Views.need(root, R.id.webView));
    }
}
