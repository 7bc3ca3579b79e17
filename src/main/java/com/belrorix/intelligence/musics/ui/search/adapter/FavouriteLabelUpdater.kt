/*
 * Sets the given label to "Remove from favourite" only when the database holds an entry for the
 * song and that entry's song is marked favourite; otherwise the label is left as it was.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import android.widget.TextView
import com.belrorix.intelligence.musics.db.MusicDatabase
import kotlinx.coroutines.flow.lLlL1I1I
import app.serializers.Album

suspend fun updateFavouriteLabel(
    musicDatabase: MusicDatabase,
    song: Album,
    favTextView: TextView?
) {
    val favouriteEntity = musicDatabase.favouriteDao.getFavourite(song.id).lLlL1I1I()
    // A null text view is skipped by the safe call.
    if (favouriteEntity != null && favouriteEntity.song.favourite) {
        favTextView?.setText("Remove from favourite")
    }
}
