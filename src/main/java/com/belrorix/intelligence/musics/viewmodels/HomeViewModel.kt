package com.belrorix.intelligence.musics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.torsanix.innertube.YouTube
import home.HomeSection
import homecontent.HistoryContent
import homecontent.HomeSectionsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The online home: the feed's sections and the explore content (new albums, moods & genres). */
class HomeViewModel(context: Context, val database: MusicDatabase) : ViewModel() {
    private val sections = MutableStateFlow<List<HomeSection>?>(null)
    private val explore = MutableStateFlow<HistoryContent?>(null)
    private val loading = MutableStateFlow(false)

    val homeData: Flow<List<HomeSection>?> = sections
    val isLoading: StateFlow<Boolean> = loading

    // nothing in the app makes it ad-free
    val mIsAdfree: Flow<Boolean> = MutableStateFlow(false)

    val sectionsFlow: Flow<HomeSectionsState?>? = sections.filterNotNull().map { HomeSectionsState(it) }

    /** true when a load brought no sections. */
    val uiUpdateFlow: Flow<Boolean>? = sections.filterNotNull().map { it.isEmpty() }

    val featuredContent: Flow<HistoryContent?>? = explore

    // the screens' other names for the explore content
    val historyFlow: Flow<HistoryContent>? = explore.filterNotNull()
    val flow: Flow<HistoryContent>? = historyFlow
    val topSong: Flow<List<app.serializers.AlbumItem>?> = explore.filterNotNull().map { it.newAlbums }

    // nothing in the tree says what fills the queue title, so there is no flow
    val queueTitle: Flow<String?>? = null

    init {
        viewModelScope.launch(Dispatchers.IO) { refresh() }
    }

    /** Reloads the feed and the explore content; failures keep what was shown. */
    suspend fun refresh() {
        loading.value = true
        try {
            // the feed comes in pages: the home shows them all
            var page = YouTube.home().onFailure { it.printStackTrace() }.getOrNull()
            var feed = page?.sections
            while (page?.continuation != null) {
                page = YouTube.homeContinuation(page.continuation!!).onFailure { it.printStackTrace() }.getOrNull()
                feed = feed.orEmpty() + page?.sections.orEmpty()
            }
            if (feed != null) sections.value = feed
            val albums = YouTube.newReleaseAlbums().onFailure { it.printStackTrace() }.getOrNull()
            val moods = YouTube.moodAndGenres().onFailure { it.printStackTrace() }.getOrNull()
            if (albums != null || moods != null) {
                explore.value = HistoryContent(albums, moods?.flatMap { it.items })
            }
        } finally {
            loading.value = false
        }
    }
}
