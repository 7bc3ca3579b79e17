/*
 * Changes the label only when the item's favourite row exists and is marked favourite. Otherwise
 * the text, or a null view, is left alone.
 */
package com.belrorix.intelligence.musics

import android.widget.TextView
import app.serializers.Album
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.flow.firstOrNull

suspend fun FavouriteLabelSetter(
    transaction: MusicDatabase,
    item: MediaItemInfo,
    view: TextView?
) {
    // Throws if the item is not an Album.
    val mediaId = (item as Album).mediaId

    transaction.favouriteDao.getFavourite(
        mediaId
    ).firstOrNull()?.let { favourite ->
        if (favourite.state.isFavourite) {
            view?.text = "Remove from favourite"
        }
    }
}
