package com.belrorix.intelligence.musics.ui.artist

import androidx.recyclerview.widget.RecyclerView

/** Loads the artist items' next page when the list is scrolled to its end. */
class ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            (recyclerView.context as? ArtistItemActivity)?.viewModel?.loadMore()
        }
    }
}
