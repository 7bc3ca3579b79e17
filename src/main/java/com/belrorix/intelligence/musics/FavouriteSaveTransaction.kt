/*
 * Inserts the item, which must be an Album or the cast throws, with ToggleLikeReference applied to
 * the entity.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.db.MusicDatabase
import app.serializers.Album
import app.serializers.MediaItemInfo
import org.slf4j.helpers.l1LL_2

fun MusicDatabase.saveFavourite(item: MediaItemInfo) {
    insert(l1LL_2.l111I(item as Album), ToggleLikeReference)
}
