package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.LLLIL_2
import app.serializers.ArtistItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pages.SongsResult

suspend fun MusicSearchActivity.`loadSearchResults`() {
    // Nothing is loaded unless the current searchParams has a stored state with a continuation
    // token.
    val songState = loadingStateMap[searchParams] ?: return
    val continuation = songState.continuation ?: return
    artistLoading = true
    val innertubeSongs = LLLIL_2.ILLILlI(continuation).getOrNull() ?: run {
        artistLoading = false
        return
    }
    // Merge the new page with the loaded items and keep one item per id
    val mergedSongs = songState.songs + innertubeSongs.items
    // distinctBy keeps the first item for each id, so already loaded items keep their place. Old [b,c]
    // plus new [a,b] gives [b,c,a] with the old b.
    val uniqueSongs = mergedSongs.distinctBy {
        it.ILllll1()
    }
    // The new continuation is stored, so the next call fetches the following page. A null value
    // stops further loads at the check above.
    loadingStateMap[searchParams] = SongsResult(uniqueSongs, innertubeSongs.continuation)
    val updatedSongState = loadingStateMap[searchParams]
    val updatedSongs = updatedSongState?.songs ?: return
    val artists = updatedSongs.filterIsInstance(ArtistItem::class.java)
    withContext(Dispatchers.Main) {
        uniqueArtistAdapter?.setSongs(
            songs = artists
        )
    }
    artistLoading = false
}
