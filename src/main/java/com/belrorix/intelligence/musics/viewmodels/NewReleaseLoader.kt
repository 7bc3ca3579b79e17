/*
 * Fetches new album releases from YouTube, ranks them against releases stored in the local
 * database and publishes the explicit-filtered list to the view model's downstream state.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.content.Context
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.utils.dataStore
import com.belrorix.intelligence.musics.utils.get
import com.torsanix.innertube.YouTubeApi
import constants.HideExplicitKey
import extensions.filterExplicit
import kotlinx.coroutines.flow.first

suspend fun loadNewReleases (database: MusicDatabase, viewModel: NewReleaseViewModel, context: Context) {
    val result = YouTubeApi.fetchNewReleases().onFailure { it.printStackTrace() }
    // A failed fetch is logged and leaves the view model's current value unchanged.
    val albums = result.getOrNull() ?: return
    val releases = database.fetchReleases().first()
    val albumData = releases.map { it.summary.id }.toSet()
    val bookmarkedData = releases.filter { it.summary.bookmarkedAt != null }.map { it.summary.id }.toSet()
    // Bookmarked entries first, then known ones, then the rest
    viewModel.downstream.value = albums.sortedBy { album ->
        when {
            // sortedBy is stable, so albums keep their fetched order within each rank.
            album.artists.orEmpty().any { it.id in bookmarkedData } -> 0
            album.artists.orEmpty().any { it.id in albumData } -> 1
            else -> 2
        }
    }.filterExplicit(context.dataStore.get(HideExplicitKey, false))
}
