package com.belrorix.intelligence.musics.db

import com.belrorix.intelligence.musics.db.entities.AlbumArtistMap
import com.belrorix.intelligence.musics.db.entities.AlbumSummaryWithCount
import com.belrorix.intelligence.musics.db.entities.AlbumWithSongsAndArtists
import com.belrorix.intelligence.musics.db.entities.ArtistEntity
import com.belrorix.intelligence.musics.db.entities.EventEntity
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import com.belrorix.intelligence.musics.db.entities.FormatEntity
import com.belrorix.intelligence.musics.db.entities.HistoryItem
import com.belrorix.intelligence.musics.db.entities.SearchHistory
import com.belrorix.intelligence.musics.db.entities.SongAlbumMap
import com.belrorix.intelligence.musics.db.entities.SongArtistMap
import com.belrorix.intelligence.musics.db.entities.SongEntity
import kotlinx.coroutines.flow.Flow
import models.SongDetails
import sorting.SongSortType
import java.time.LocalDateTime

/**
 * What the app calls on the database: blocks run on Room's executors (off the main thread), flows
 * and writes go to the DAO.
 */
class MusicDatabase(private val delegate: InternalDatabase) {

    val dao: MusicDaoImpl get() = delegate.dao

    val favouriteDao: MusicDaoImpl get() = dao

    /** Runs the block on the query executor. */
    fun query(block: (MusicDatabase) -> Any?) {
        delegate.queryExecutor.execute { block(this) }
    }

    /** Runs the block in one transaction on the transaction executor. */
    fun transaction(block: (MusicDatabase) -> Any?) {
        delegate.transactionExecutor.execute { delegate.runInTransaction(Runnable { block(this) }) }
    }

    fun execute(block: (MusicDatabase) -> Any?) = query(block)

    fun favouriteSong(id: String): Flow<FavouriteSong?> = dao.songById(id)

    /** The liked songs in the given order. */
    fun getFlow(sortType: SongSortType): Flow<List<FavouriteSong>> = when (sortType) {
        SongSortType.CREATE_DATE -> dao.likedSongs()
    }

    fun events(): Flow<List<HistoryItem>> = dao.events()

    fun getSearchHistory(query: String): Flow<List<SearchHistory>> = dao.searchHistory(query)

    fun format(id: String): Flow<FormatEntity?> = dao.format(id)

    fun album(id: String): Flow<AlbumWithSongsAndArtists?> = dao.album(id)

    fun fetchReleases(): Flow<List<AlbumSummaryWithCount>> = dao.bookmarkedArtists()

    /**
     * Stores a song from its metadata, passed through block first (e.g. to like it), with its
     * artists. A song already stored is left as it is.
     */
    fun insert(meta: SongDetails, block: (SongEntity) -> SongEntity = { it }) {
        delegate.runInTransaction(Runnable {
            val song = block(
                SongEntity(meta.id, meta.title, meta.duration ?: -1, meta.thumbnailUrl, meta.album?.id, meta.album?.title, false, 0, null)
            )
            if (dao.insert(song) == -1L) return@Runnable
            meta.artists.forEachIndexed { position, artist ->
                val artistId = artist.id ?: return@forEachIndexed
                dao.insert(ArtistEntity(artistId, artist.name, null, LocalDateTime.now(), null))
                dao.insert(SongArtistMap(song.id, artistId, position))
            }
        })
    }

    fun insertAlbum(meta: SongDetails, block: (SongEntity) -> SongEntity) = insert(meta, block)

    fun toggleFavourite(meta: SongDetails, block: (SongEntity) -> SongEntity) = insert(meta, block)

    fun toggleLikeById(meta: SongDetails, block: (SongEntity) -> SongEntity) = insert(meta, block)

    /** Stores an album with its songs in track order and its artists. */
    fun insert(album: AlbumWithSongsAndArtists) {
        delegate.runInTransaction(Runnable {
            dao.insert(album.album)
            album.songs.forEachIndexed { index, song ->
                dao.insert(song)
                dao.insert(SongAlbumMap(song.id, album.album.id, index))
            }
            album.artists.forEachIndexed { order, artist ->
                dao.insert(artist)
                dao.insert(AlbumArtistMap(album.album.id, artist.id, order))
            }
        })
    }

    fun insertSong(song: SongEntity) = dao.insert(song)

    fun insertArtist(artist: ArtistEntity) = dao.insert(artist)

    fun insert(event: EventEntity) = dao.insert(event)

    fun insert(searchHistory: SearchHistory) = dao.insert(searchHistory)

    /** Saves the stream format of a song, replacing the one stored. */
    fun insertSong(format: FormatEntity) = dao.upsert(format)

    fun update(song: SongEntity) = dao.update(song)

    fun updateFavourite(song: SongEntity) = update(song)

    fun saveSong(song: SongEntity) = update(song)

    fun toggleFavourite(favourite: FavouriteSong) = update(favourite.song.toggleLike())

    fun markFavourite(songId: String) = dao.toggleLike(songId)

    fun deleteById(id: Long) = dao.deleteEvent(id)
}
