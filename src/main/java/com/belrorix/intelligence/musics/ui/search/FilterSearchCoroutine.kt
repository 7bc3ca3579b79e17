/*
 * Runs the current search text through four filter params in turn and shows each result on the
 * main thread. Each request runs on the caller's dispatcher, and only the UI updates switch to
 * Dispatchers.Main. A non-empty result goes to SearchResultsUpdater with the shared isFirst ref.
 * An empty one refreshes the adapter chosen by matching the params string, then hides loading.
 * After all four, searchLoadingHider runs on the main thread.
 */
package com.belrorix.intelligence.musics.ui.search

import com.torsanix.innertube.LIll
import app.serializers.AlbumItem
import app.serializers.ArtistItem
import com.torsanix.innertube.models.SongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MusicSearchActivity.`filterSearch`(
    isFirst: Ref.BooleanRef
) {
    val filters = listOf(
        LIll("EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D"),
        LIll("EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D"),
        LIll("EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D"),
        LIll("EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D"),
    )

    for(filter in filters){
        val paramsForFilter = filter.L1LlL11
        // The text is read again on every pass, so an edit made while an earlier request runs is
        // used by later filters; the request gets the trimmed text.
        val currentQuery = binding.searchInput.text.toString().trim()
        val innertubeResult = innertubeClient.IIIIlLllIL(currentQuery, paramsForFilter).getOrNull()
        // A failed request skips only this filter, so the remaining filters and
        // SearchLoadingHider still run.
        if(innertubeResult == null){
            continue
        }
        if(innertubeResult.items.isNotEmpty()){
            // query stores the untrimmed text, unlike the request above.
            query = binding.searchInput.text.toString()

            val params1 = paramsForFilter
            withContext(Dispatchers.Main) {
                val search = MusicSearchActivity@ this@`filterSearch`
                val result = innertubeResult
                // Every filter gets the same isFirst Ref, so a value one update writes into it is
                // what the next update reads.
                SearchResultsUpdater(search, isFirst, params1, result).update()
            }
        }else{
            val params2 = paramsForFilter
            val result = innertubeResult
            withContext(Dispatchers.Main) {
                // Here items is empty, so each filtered list is empty and the matching adapter is
                // given an empty list.
                if (params2 == "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D") {
                    val songs = result.items.filterIsInstance<SongItem>()
                    songs.isEmpty()
                    topSongAdapter?.run {
                        setSongs(ArrayList(songs))
                    }
                } else if (params2 == "EgWKAQIYAWoKEAkQChAFEAMQBA%3D%3D") {
                    val albums = result.items.filterIsInstance<AlbumItem>()
                    albums.isEmpty()
                    albumAdapter?.run {
                        setSongs(albums)
                    }
                } else if (params2 == "EgWKAQIQAWoKEAkQChAFEAMQBA%3D%3D") {
                    val uniqueSongs = result.items.filterIsInstance<SongItem>()
                    uniqueSongs.isEmpty()
                    songAdapter?.run {
                        setSongs(ArrayList(uniqueSongs))
                    }
                } else if (params2 == "EgWKAQIgAWoKEAkQChAFEAMQBA%3D%3D") {
                    val artists = result.items.filterIsInstance<ArtistItem>()
                    artists.isEmpty()
                    artistAdapter?.run {
                        setSongs(artists)
                    }
                }
                // Runs for every empty result, even when the params match none of the four
                // strings.
                showLoading(false)
            }
        }
    }
    withContext(Dispatchers.Main) {
        searchLoadingHider(this@`filterSearch`)
    }
}
