/*
 * Reads the media store's album and artist tables into lists for the local tabs, each sorted
 * ascending by name, and passes song listing to MusicScanner.scanSongs. Each query turns one
 * cursor row into one list item, in cursor order. When the resolver returns no cursor, the use
 * block is skipped and the empty list is returned. Otherwise use closes the cursor once the rows
 * are read.
 */
package media

import android.content.Context
import android.provider.MediaStore
import com.belrorix.intelligence.musics.local.SelectableItem
import com.belrorix.intelligence.musics.local.Song
import com.belrorix.intelligence.musics.local.TimestampedName
import scanner.MusicScanner

/** The media store's albums, artists and songs for the local tabs. */
object MusicQuery {
    /** Albums by name: timestamp = album id (the album_id extra and album-art id), name = artist, value = album. */
    @JvmStatic
    fun queryAlbums(context: Context): ArrayList<TimestampedName> {
        val albums = ArrayList<TimestampedName>()
        // The projection lists exactly the three columns read below, so getColumnIndexOrThrow
        // finds each of them.
        context.contentResolver.query(
            MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums.ALBUM),
            null,
            null,
            MediaStore.Audio.Albums.ALBUM + " ASC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums._ID)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ARTIST)
            val albumColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Albums.ALBUM)
            while (cursor.moveToNext()) {
                // The constructor takes the album id first, then the artist, then the album title,
                // matching the field roles documented above.
                albums.add(TimestampedName(cursor.getLong(idColumn), cursor.getString(artistColumn), cursor.getString(albumColumn)))
            }
        }
        return albums
    }

    /** Artists by name: key = artist_key (the artist songs' selection), label = artist. */
    @JvmStatic
    fun queryArtists(context: Context): ArrayList<SelectableItem> {
        val artists = ArrayList<SelectableItem>()
        // ARTIST_KEY is projected next to the name because the key, not the display name, is what
        // later selects the artist's songs.
        context.contentResolver.query(
            MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Audio.Artists.ARTIST_KEY, MediaStore.Audio.Artists.ARTIST),
            null,
            null,
            MediaStore.Audio.Artists.ARTIST + " ASC"
        )?.use { cursor ->
            val keyColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST_KEY)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Artists.ARTIST)
            while (cursor.moveToNext()) {
                // One SelectableItem per artist row, with the key first and the display name
                // second.
                artists.add(SelectableItem(cursor.getString(keyColumn), cursor.getString(artistColumn)))
            }
        }
        return artists
    }

    /**
     * Songs come from MusicScanner, so this tab and the scanner share one query and one row
     * mapping.
     */
    @JvmStatic
    fun querySongs(context: Context): ArrayList<Song> = MusicScanner.scanSongs(context)
}
