/*
 * Sets the label to "Remove from favourite" when the stored song with the item's id is liked,
 * reading only the first value of the song query.
 */
package com.belrorix.intelligence.musics.ui.artist

import android.widget.TextView
import app.serializers.Album
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.flow.first

class FavouriteLabelUpdater(
    private val transaction: MusicDatabase,
    private val item: MediaItemInfo,
    private val text: TextView?
) {

    suspend operator fun invoke() {
        // The item must be an Album, or this cast throws.
        val entity = transaction.dao.songById(
            (item as Album).id
        ).first()

        if (entity?.song?.liked == true) {
            text?.text = "Remove from favourite"
        }
    }
}
