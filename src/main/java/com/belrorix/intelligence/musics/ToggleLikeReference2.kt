/*
 * Reusable function object that maps a SongEntity to the result of its toggleLike call.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.db.entities.SongEntity

object ToggleLikeReference2 : (SongEntity) -> SongEntity {
    override fun invoke(songEntity: SongEntity): SongEntity {
        return songEntity.toggleLike()
    }
}
