/*
 * Callback that receives the database and launches work in the dialog's lifecycle scope, so the
 * work is cancelled when that lifecycle is destroyed. Mode 0 toggles the item's favourite, and any
 * other mode runs ItemInsertJob.
 */
package com.belrorix.intelligence.musics

import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.ui.artist.ItemInsertJob
import kotlinx.coroutines.launch

class ItemTransactionAction(private val dialog: AppCompatDialog, private val item: MediaItemInfo, private val mode: Int) : Function1<MusicDatabase, Unit> {
    /**
     * Returns as soon as the coroutine is launched, without waiting for the work to finish.
     */
    override fun invoke(p1: MusicDatabase) {
        when (mode) {
            0->{
                dialog.lifecycleScope.launch(block = { ToggleFavouriteCoroutine(p1, item) })
            }
            else -> {
                dialog.lifecycleScope.launch(block = lambda@{ ItemInsertJob(p1, item).run() })
            }
        }
    }
}
