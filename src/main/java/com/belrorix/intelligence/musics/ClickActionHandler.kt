/*
 * A function object that, when invoked with a MusicDatabase, launches a coroutine in the dialog's
 * lifecycleScope to update the favourite label on view. The coroutine is cancelled with the
 * dialog's lifecycle, and leftLayoutId picks which update routine runs.
 */
package com.belrorix.intelligence.musics

import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.ui.search.adapter.FavouriteLabelContinuation
import com.belrorix.intelligence.musics.ui.search.adapter.updateFavouriteLabel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.serializers.Album

class ClickActionHandler constructor(val dialog: AppCompatDialog, val item: Album, val view: TextView?, val leftLayoutId: Int) : Function1<MusicDatabase, Unit> {
    override fun invoke(musicDatabase: MusicDatabase) {
        when (leftLayoutId) {
            0 -> {
                dialog.lifecycleScope.launch {
                    musicDatabase.favouriteSong(item.id)
                        .first()?.let {
                            if (it.song.isFavourite) {
                                // A null view skips the update without failing.
                                view?.text = "Remove from favourite"
                            }
                        }
                }
            }
            1 -> {
                dialog.lifecycleScope.launch { updateFavouriteLabel(musicDatabase, item, view) }
            }
            else -> {
                dialog.lifecycleScope.launch { FavouriteLabelContinuation(musicDatabase, item, view) }
            }
        }
    }
}
