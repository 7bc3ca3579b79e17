/*
 * Wraps SongEntity.toggleLike as a function object that can be passed to toggleFavourite.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.entities.SongEntity

object ToggleLikeReference : (SongEntity) -> SongEntity {
    override fun invoke(p0: SongEntity): SongEntity = p0.toggleLike()
}
