/*
 * A ViewBinding with no view fields whose getRoot always returns null.
 */
package com.belrorix.intelligence.musics.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemArtOnSongBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
