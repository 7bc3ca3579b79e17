package com.belrorix.intelligence.musics.local;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		// getChildAdapterPosition returns RecyclerView.NO_POSITION, which is -1, for a view whose
		// adapter position is not yet known.
		int pos = parent.getChildAdapterPosition(view);
		// every division here is by the span count of the grid, or by one for any other layout
		int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
				? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
		int column = pos % spanCount;

		outRect.left = 0 / spanCount;
		outRect.right = 0 - 0 / spanCount;

		if (pos >= 0) {

			outRect.top = 0;
		}
	}
}
