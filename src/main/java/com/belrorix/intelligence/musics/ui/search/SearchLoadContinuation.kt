/*
 * Fetches the next page of results for searchParams with the token stored in loadingStateMap,
 * merges it with the stored items and saves the result. Only the SongItem entries are sent to the
 * song adapter. songLoading is set once the request starts and cleared on every exit after that.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.LLLIL_2
import com.torsanix.innertube.models.SongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lLlLllL.L1I1LI_2

//Loads the next page of search results and merges it with the stored ones
suspend fun MusicSearchActivity.searchLoadContinuation() {
    val continuation = loadingStateMap[searchParams] ?: return
    val continuationToken = continuation.ILllll1
    // A null token means there is no further page, so only the adapter's loading row is removed.
    if (continuationToken == null) {
        withContext(Dispatchers.Main) {
            uniqueSongAdapter?.removeLoadingItem()
        }
    } else {
        var searchResult2: Result<L1I1LI_2?>
        songLoading = true
        searchResult2 = LLLIL_2.ILLILlI(continuationToken)
        if (searchResult2.isSuccess) {
            val oldSongs = continuation.L1LlL11
            val combinedSongs = (searchResult2.getOrNull()?.L1LlL11 ?: run { songLoading = false; return }).lLIlLI(
                oldSongs
            ).distinctBy {
                // distinctBy keeps the first item for each key and drops later duplicates.
                it.ILllll1()
            }
            // Replacing the stored entry means the next call uses the new page's token.
            loadingStateMap[searchParams] =
                lL1IL.L1LlL11_2(combinedSongs, searchResult2.getOrNull()?.ILllll1)
            val allCombinedSongs = loadingStateMap[searchParams]?.L1LlL11 ?: run { songLoading = false; return }
            val listOfSongs = ArrayList<SongItem>()
            for (i in allCombinedSongs) {
                if (i is SongItem) {
                    listOfSongs.add(i)
                }
            }
            // The adapter is updated on the main thread because searchLoadLauncher runs this on
            // IO.
            withContext(Dispatchers.Main) {
                uniqueSongAdapter?.setSongs(listOfSongs)
            }
            songLoading = false
        } else {
            songLoading = false
        }
    }
}
