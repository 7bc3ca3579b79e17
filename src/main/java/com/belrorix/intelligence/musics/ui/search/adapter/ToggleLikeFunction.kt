/*
 * A singleton function object that applies toggleLike to a SongEntity, so it can be passed as a
 * (SongEntity) -> SongEntity, as toggleLikeById takes it.
 */
package com.belrorix.intelligence.musics.ui.search.adapter

import com.belrorix.intelligence.musics.db.entities.SongEntity

// Reference to SongEntity.toggleLike
object ToggleLikeFunction : (SongEntity) -> SongEntity {

  override fun invoke(info: SongEntity): SongEntity {
    return info.toggleLike()
  }
}
