/*
 * Adds spacing below every item and to the left of items at odd layout positions.
 */
package com.belrorix.intelligence.musics.local;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	public int spacing;

	/**
	 * Spacing stays 0, so no offsets are added until spacing is set.
	 */
	public SpaceItemDecoration() {
	}

	public SpaceItemDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		outRect.bottom = outRect.left = this.spacing;
		// The layout position, not the adapter position, decides the parity.
		int position = parent.getChildLayoutPosition(view);

		// even positions get no left spacing
		if (position % 2 == 0) {
			outRect.left = 0;
		}
	}
}
