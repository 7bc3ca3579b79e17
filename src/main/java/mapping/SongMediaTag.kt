package mapping

import com.belrorix.intelligence.musics.local.Song
import mapper.SongTagMapper
import models.SongDetails

/** LocalHomeActivity's name for SongTagMapper.toTag. */
fun Song.toMediaTag(): SongDetails = SongTagMapper.toTag(this)
