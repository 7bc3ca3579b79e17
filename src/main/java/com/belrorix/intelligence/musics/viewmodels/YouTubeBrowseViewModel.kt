/*
 * Fetches one browse page for browseId and params when created and exposes it in two ways. uiState
 * moves from Loading either to Data, with the title and items, or to Error. albums carries the raw
 * result.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import browse.BrowseResult
import com.belrorix.intelligence.musics.YouTubeBrowseUiState
import com.torsanix.innertube.YouTube
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A mood or genre page: its title and sections. */
class YouTubeBrowseViewModel(context: Context, browseId: String, params: String?) : ViewModel() {
    private val state = MutableStateFlow<YouTubeBrowseUiState>(YouTubeBrowseUiState.Loading)
    private val result = MutableStateFlow<BrowseResult?>(null)

    val uiState: Flow<YouTubeBrowseUiState> = state
    val albums: Flow<BrowseResult?> = result

    init {
        viewModelScope.launch(Dispatchers.IO) {
            YouTube.browse(browseId, params).onSuccess {
                // Set before the state turns to Data, so a screen reacting to Data already finds
                // the result in albums.
                result.value = it
                state.value = YouTubeBrowseUiState.Data(it.title, it.items)
            }.onFailure {
                it.printStackTrace()
                // After a failure albums stays null.
                state.value = YouTubeBrowseUiState.Error
            }
        }
    }
}
