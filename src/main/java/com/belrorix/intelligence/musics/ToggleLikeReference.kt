/*
 * A single shared function with no state that returns the entity produced by calling toggleLike on
 * it.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.db.entities.SongEntity

object ToggleLikeReference : Function1<SongEntity, SongEntity> {
    override fun invoke(entity: SongEntity): SongEntity {
        return entity.toggleLike()
    }
}
