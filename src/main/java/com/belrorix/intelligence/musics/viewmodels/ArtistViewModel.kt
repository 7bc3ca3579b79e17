/*
 * Fetches one artist page from the service, once, on the IO dispatcher when the view model is
 * created, and publishes it through detail.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.torsanix.innertube.YouTube
import detail.ArtistDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** An artist page ([artistId]): the artist and its sections, null until loaded. */
class ArtistViewModel(context: Context, database: MusicDatabase, artistId: String) : ViewModel() {
    /**
     * Stays null after a failure because the error is only printed, so the screen sees the same
     * null while loading and after a failed load.
     */
    val detail = MutableStateFlow<ArtistDetail?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.artist(artistId).onSuccess { detail.value = it }.onFailure { it.printStackTrace() }
        }
    }
}
