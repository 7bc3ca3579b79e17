/*
 * RecyclerView adapter for online search results. Its view-holder creation accepts only view types
 * 0 and 1, and both build a SearchItemViewHolder tied to this adapter over the same inflated
 * layout.
 */
package com.belrorix.intelligence.musics.ui.fragments.adapters;

import app.crashreport.Helpers;

import viewholders.SearchItemViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class OnlineSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   @Override
   public final int getItemCount() {
      throw null;
   }

   @Override
   public final int getItemViewType(int position) {
      throw null;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      throw null;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Any other type fails fast with IllegalArgumentException before anything is inflated, so
      // viewType 2 is rejected here.
      if (viewType != 0 && viewType != 1) {
         throw new IllegalArgumentException(Helpers.concat(viewType, "Unknown view type: "));
      }
      // False for attachToRoot because RecyclerView attaches the returned view itself.
      return new SearchItemViewHolder(this, inflater.inflate(2131427425, parent, false));
   }
}
