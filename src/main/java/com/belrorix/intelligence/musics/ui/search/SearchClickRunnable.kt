/*
 * Runs one of two actions on the search activity, chosen by the mode given at construction. Mode 0
 * passes a fixed string to LLLIL_2.ILl1L11l and then clicks the search text view. Any other mode
 * appends one placeholder song to the unique-song adapter.
 */
package com.belrorix.intelligence.musics.ui.search

import com.facebook.login.LLLIL_2
import com.torsanix.innertube.models.SongItem

class SearchClickRunnable(
    val activity: MusicSearchActivity,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                LLLIL_2.ILl1L11l("search_page_search")
                activity.binding.searchText.performClick()
            }
            else -> {
                // When no unique-song adapter is set, the runnable does nothing.
                activity.uniqueSongAdapter?.let { adapter ->
                    // A placeholder entry is marked by this duration and is added only once
                    if (adapter.songs.getOrNull(adapter.songs.size - 1)?.duration ==
                        999999999
                    ) {
                        return
                    }
                    adapter.songs.add(
                        SongItem("", "", emptyList(), null, 999999999, "", false, null)
                    )
                    adapter.notifyItemInserted(adapter.songs.size - 1)
                }
            }
        }
    }
}
