package app.media

import android.content.Context
import com.belrorix.intelligence.musics.local.Album
import com.belrorix.intelligence.musics.local.Artist
import media.MusicQuery

/** The permission handler's name for MusicQuery's album and artist reads. */
object MediaStoreLoader {
    @JvmStatic
    fun loadAlbums(context: Context): ArrayList<Album> = MusicQuery.queryAlbums(context)

    @JvmStatic
    fun loadArtists(context: Context): ArrayList<Artist> = MusicQuery.queryArtists(context)
}
