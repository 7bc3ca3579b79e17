package com.belrorix.intelligence.musics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.torsanix.innertube.YouTube
import detail.ArtistDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** An artist's page from the music service. */
class ArtistViewModel(context: Context, val database: MusicDatabase, artistId: String) : ViewModel() {
    private val page = MutableStateFlow<ArtistDetail?>(null)
    val detail: Flow<ArtistDetail?> = page

    init {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.artist(artistId).onSuccess { page.value = ArtistDetail(it.artist, it.sections) }
                .onFailure { it.printStackTrace() }
        }
    }
}
