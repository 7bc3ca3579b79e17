/*
 * Turns each songs result into the list shown by an ArtistItemActivity. It sets the title from the
 * first item's description and hides the shimmer. Then the first item's type picks the layout:
 * albums go into a new SongAdapter in a vertical list, anything else into the activity's
 * ItemsAdapter in a two-column grid. A null result only sets the title and hides the shimmer.
 */
package com.belrorix.intelligence.musics.ui.artist

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.serializers.Album
import state.SongsResult
import com.blankj.utilcode.util.ConvertUtils
import com.belrorix.intelligence.musics.ClickActionHandler2
import com.belrorix.intelligence.musics.EvenItemDecoration
import com.belrorix.intelligence.musics.ui.search.adapter.SongAdapter
import kotlinx.coroutines.flow.FlowCollector

class ArtistItemsCollector(private val activity: ArtistItemActivity) : FlowCollector<SongsResult?> {
    override suspend fun emit(value: SongsResult?) {
        val songsResult = value
        activity.binding.titleView.text =
            songsResult?.items?.firstOrNull()?.description

        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        activity.binding.shimmerLayout.visibility = View.GONE
        activity.binding.shimmerLayout.stopShimmer()
        if (songsResult != null) {
            // Only the first item decides the branch; an empty list goes to the grid branch. In
            // the album branch filterIsInstance drops non-Album items, so [Album, other, Album]
            // shows two rows.
            if (songsResult.items.firstOrNull() is Album) {

                activity.songAdapter = SongAdapter(onSongClick = ClickActionHandler2(activity, 1))
                activity.songAdapter?.setSongs(
                    ArrayList(songsResult.items.filterIsInstance<Album>())
                )

                activity.binding.recyclerView.layoutManager =
                    LinearLayoutManager(activity)
                activity.binding.recyclerView.adapter = activity.songAdapter


            } else {
                activity.binding.recyclerView.layoutManager =
                    GridLayoutManager(activity, 2)
                // The decoration is built from 20 dp converted to pixels.
                activity.binding.recyclerView.addItemDecoration(
                    EvenItemDecoration(ConvertUtils.dp2px(20f))
                )
                activity.itemsAdapter = activity.ItemsAdapter(
                    items = songsResult.items
                )
                activity.binding.recyclerView.adapter = activity.itemsAdapter
            }



            // The scroll listener is added in both branches, but only when a non-null result
            // arrived.
            activity.binding.recyclerView.addOnScrollListener(ScrollListener())
        }

    }
}
