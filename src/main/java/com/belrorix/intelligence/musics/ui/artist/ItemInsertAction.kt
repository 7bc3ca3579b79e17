/*
 * Toggles the liked state of a song in the database: it inserts a converted Album when no stored
 * favourite is given, and otherwise updates the stored one. Implementing a suspend function type
 * lets it be passed wherever a suspend lambda is expected.
 */
package com.belrorix.intelligence.musics.ui.artist

import app.serializers.Album
import app.serializers.MediaItemInfo
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import com.belrorix.intelligence.musics.db.entities.SongEntity
import org.slf4j.helpers.l1LL_2

/**
 * Built with the item when its song is not stored, with the stored favourite otherwise (ItemInsertJob
 * runs it on Dispatchers.IO).
 */
class ItemInsertAction(
    private val transaction: MusicDatabase,
    private val item: MediaItemInfo?,
    private val favourite: FavouriteSong?
) : suspend () -> Unit {

    constructor(transaction: MusicDatabase, item: MediaItemInfo) : this(transaction, item, null)

    constructor(transaction: MusicDatabase, favourite: FavouriteSong) : this(transaction, null, favourite)

    override suspend operator fun invoke() {
        // A null favourite means item must be a non-null Album, or the cast throws.
        if (favourite == null) {
            transaction.insert(
                l1LL_2.l111I(item as Album),
                SongEntity::toggleLike
            )
            return
        }
        transaction.update(favourite.song.toggleLike())
    }
}
