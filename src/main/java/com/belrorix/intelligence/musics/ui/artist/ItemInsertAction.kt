package com.belrorix.intelligence.musics.ui.artist

import app.serializers.Album
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.SongEntity
import org.slf4j.helpers.l1LL_2

class ItemInsertAction(
    private val transaction: MusicDatabase,
    private val item: MediaItemInfo
) {

    /**
     * Throws ClassCastException when item is not an Album.
     */
    suspend operator fun invoke() {
        transaction.insert(
            l1LL_2.l111I(item as Album),
            SongEntity::toggleLike
        )
    }
}
