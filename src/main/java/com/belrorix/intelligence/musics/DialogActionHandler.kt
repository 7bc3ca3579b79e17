/*
 * Runs one of three database actions for an album chosen in a dialog, picked by `kind`: 0 runs
 * `AlbumCacheCoroutine`, 1 toggles the favourite, and any other value runs
 * `FavouriteStateContinuation`. Each branch launches in the dialog's `lifecycleScope`, so `invoke`
 * returns at once and the work stops with the dialog's lifecycle.
 */
package com.belrorix.intelligence.musics

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.ui.search.adapter.FavouriteStateContinuation
import com.belrorix.intelligence.musics.ui.search.adapter.toggleFavouriteItem
import items.AlbumDetail
import kotlinx.coroutines.launch

/**
 * The argument must be a `MusicDatabase` for every kind, or the cast throws.
 */
class DialogActionHandler(private val dialog: AppCompatDialog, private val item: AlbumDetail, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val db = p1 as MusicDatabase
                SongListAdapter.NewReleaseAlbumViewHolder.DEFAULT_VALUE
                dialog.lifecycleScope.launch {
                    AlbumCacheCoroutine(db, item)
                }
            }
            1 -> {
                val db = p1 as MusicDatabase
                dialog.lifecycleScope.launch {
                    toggleFavouriteItem(db, item)
                }
            }
            else -> {
                val db = p1 as MusicDatabase
                dialog.lifecycleScope.launch {
                    // The continuation is built from the database and album, then called with the
                    // launched coroutine's own scope.
                    FavouriteStateContinuation(db, item)(this)
                }
            }
        }
    }
}
