package com.belrorix.intelligence.musics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The lookup of the bindings: the view under id, or the NPE that names the missing id. */
final class Views {
    private Views() {
    }

    @NonNull
    static <T extends View> T need(@NonNull View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
