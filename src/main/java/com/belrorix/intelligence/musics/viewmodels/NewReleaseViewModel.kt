/*
 * Holds the new-release album list, which loadNewReleases fills once on the IO dispatcher when the
 * view model is created. Screens collect flowHolder, which skips the initial null.
 */
package com.belrorix.intelligence.musics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.serializers.AlbumItem
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The new-release albums, ranked by loadNewReleases. */
class NewReleaseViewModel(context: Context, database: MusicDatabase) : ViewModel() {
    /**
     * Public and mutable, and the view model itself is handed to loadNewReleases.
     */
    val downstream = MutableStateFlow<List<AlbumItem>?>(null)
    val flowHolder: Flow<List<AlbumItem>>? = downstream.filterNotNull()

    init {
        // Only the application context goes into the launched coroutine, so that work holds no
        // reference to the screen's activity.
        val appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) { loadNewReleases(database, this@NewReleaseViewModel, appContext) }
    }
}
