package mapper

import android.content.ContentUris
import android.net.Uri
import com.belrorix.intelligence.musics.local.Song
import models.SongDetails

/** A stored local song as the metadata tag of its MediaItem. */
object SongTagMapper {
    /**
     * id = the media-store _ID, title = song.id (the file's title), one artist = song.title,
     * duration in seconds, thumbnail = the album art of song.lastUpdateTime (the album id).
     */
    @JvmStatic
    fun toTag(song: Song): SongDetails = SongDetails(
        id = song.totalPlayTime.toString(),
        title = song.id.orEmpty(),
        artists = listOf(SongDetails.Artist(null, song.title.orEmpty())),
        duration = (song.duration / 1000).toInt(),
        thumbnailUrl = ContentUris.withAppendedId(
            Uri.parse("content://media/external/audio/albumart"), song.lastUpdateTime
        ).toString()
    )
}
