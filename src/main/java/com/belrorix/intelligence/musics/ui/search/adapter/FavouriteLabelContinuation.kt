/*
 * Sets a TextView's label to "Remove from favourite" when the favourite record for the album's id,
 * read through ll111.lLlL1I1I, exists and its song is marked favourite.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import android.widget.TextView
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.ll111
import app.serializers.Album

class FavouriteLabelContinuation(
    private val musicDatabase: MusicDatabase,
    private val item: Album,
    private val text: TextView?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val flow = musicDatabase.favouriteDao.getFavourite(item.id)
        val favourite = ll111.lLlL1I1I(flow)
        // Otherwise the text is left as it was, and a null TextView is skipped.
        if (favourite != null && favourite.song.isFavourite) {
            text?.text = "Remove from favourite"
        }
    }
}
