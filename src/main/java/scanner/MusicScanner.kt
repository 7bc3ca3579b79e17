/*
 * Lists the device's music files by querying the media store's audio table and building one Song
 * per row. The query keeps only rows with the IS_MUSIC flag set and sorts them by title. Each Song
 * takes its values positionally from the cursor: the row id, title, artist, duration, album and
 * album id.
 */
package scanner

import android.content.Context
import android.provider.MediaStore
import com.belrorix.intelligence.musics.local.Song

/** Reads the device's songs from the media store. */
object MusicScanner {
    /**
     * Every music file, by title A to Z, mapped onto Song's fields as the album query in
     * SongListActivity maps them. Empty when the store gives no cursor.
     */
    @JvmStatic
    fun scanSongs(context: Context): ArrayList<Song> {
        val songs = ArrayList<Song>()
        // The selection has no placeholders, so no selection arguments are passed.
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ALBUM_ID
            ),
            MediaStore.Audio.Media.IS_MUSIC + " != 0",
            null,
            MediaStore.Audio.Media.TITLE + " ASC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            while (cursor.moveToNext()) {
                // The row id is read once and passed twice, as the first and sixth constructor
                // arguments.
                val id = cursor.getLong(idColumn)
                // The fifth argument is the audio table's base content URI, the same string for
                // every song. The duration stays in the store's milliseconds, e.g. 215000 for a
                // 3:35 track.
                songs.add(
                    Song(
                        id, cursor.getString(titleColumn), cursor.getString(artistColumn),
                        cursor.getLong(durationColumn), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(),
                        id, cursor.getString(albumColumn), cursor.getLong(albumIdColumn)
                    )
                )
            }
        }
        // The list is also empty when the cursor has no rows; by this point use has closed the
        // cursor.
        return songs
    }
}
