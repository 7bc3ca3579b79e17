/*
 * Runs a songs search for the text in the search box, then passes the outcome to the activity on
 * the main thread. A failed Result resets the search state. An empty filtered list still goes to
 * updateSearchSongs. Otherwise the result is stored in loadingStateMap under searchParams, and its
 * Album items go to updateSongList.
 */
package com.belrorix.intelligence.musics.ui.search

import ads.util.AdPrefKeys
import app.serializers.Album
import com.belrorix.intelligence.musics.utils.Prefs
import com.torsanix.innertube.LLLIL_2
import filters.applyFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.SongsResult

internal suspend fun MusicSearchActivity.searchSongs() {
    val query = binding.searchInput.text.toString()
    val response = LLLIL_2.IIIIlLllIL(query, "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D")
    if (response.isSuccess) {
        // getOrThrow cannot throw here because isSuccess was checked first.
        val searchResult = response.getOrThrow()
        // Keeps only the first item for each id before the filter runs; tracks by the same artist
        // are kept.
        val uniqueItems = searchResult.items
            .distinctBy { it.id }
            .applyFilter(
                Prefs.get(Prefs.preferences(this), AdPrefKeys.ADS_ENABLED, false)
            )
        val songsResult = SongsResult(uniqueItems, searchResult.continuation)
        if (uniqueItems.isEmpty()) {
            withContext(Dispatchers.Main) {
                updateSearchSongs(songsResult)
            }
        } else {
            loadingStateMap[searchParams] = songsResult
            // Only Album instances reach updateSongList. If items is null, the UI update is
            // skipped.
            val appSongs = loadingStateMap[searchParams]?.let { result ->
                result.items
                    ?.filterIsInstance<Album>()
            }
            if (appSongs != null) {
                withContext(Dispatchers.Main) {
                    updateSongList(appSongs)
                }
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            resetSearchState()
        }
    }
}
