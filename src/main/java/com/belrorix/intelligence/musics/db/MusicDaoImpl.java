/*
 * Builds every read and write for the music database on top of one Room database object. Each read
 * binds its string arguments into a pooled RoomSQLiteQuery and passes it to
 * CoroutinesRoom.createFlow together with a numbered SongQueryTask. The flow re-runs whenever one
 * of the listed tables changes. Each write hands a single adapter or shared statement to write().
 * The package-private relation fetchers fill a caller's ArrayMap from junction joins: query()
 * builds the IN list, and read() maps cursor columns by name. fetchSongDetails chains the artist
 * and album fetchers. Past Room's bind limit, the fetchers hand the map to RelationUtil with an
 * ArrayMapCallback.
 */
package com.belrorix.intelligence.musics.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrorix.intelligence.musics.db.entities.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.Flow;

/**
 * The data access object: queries return Flows that SongQueryTask maps by kind; writes run in
 * their own transaction.
 */
public final class MusicDaoImpl {

    public final InternalDatabase_Impl database;
    /**
     * read() calls the static TimeConverters methods directly and never uses this instance.
     */
    public final TimeConverters converters = new TimeConverters();

    /**
     * The number passed to each EntityInserter picks the entity it binds, as the insert methods
     * below use them: 0 events, 1 songs, 2 artists, 3 albums.
     */
    private final EntityInserter eventInserter;
    private final EntityInserter songInserter;
    private final EntityInserter artistInserter;
    private final EntityInserter albumInserter;
    /**
     * Typed Object because the one bind in linkInserter serves all three map types and picks the
     * fields by runtime class.
     */
    private final EntityInsertionAdapter<Object> songArtistInserter;
    private final EntityInsertionAdapter<Object> songAlbumInserter;
    private final EntityInsertionAdapter<Object> albumArtistInserter;
    private final EntityInsertionAdapter<SearchHistory> searchHistoryInserter;
    private final EntityInsertionAdapter<FormatEntity> formatUpserter;
    private final EntityDeletionOrUpdateAdapter<SongEntity> songUpdater;
    private final SharedSQLiteStatement likeToggler;
    private final SharedSQLiteStatement eventDeleter;

    /**
     * A FavouriteSong is built from song plus its artist and album joins, so a change to any of
     * these tables must re-run song flows.
     */
    private static final String[] SONG_TABLES = {"song_artist_map", "artist", "song_album_map", "album", "song"};

    public MusicDaoImpl(InternalDatabase_Impl database) {
        this.database = database;
        this.eventInserter = new EntityInserter(this, database, 0);
        this.songInserter = new EntityInserter(this, database, 1);
        this.artistInserter = new EntityInserter(this, database, 2);
        this.albumInserter = new EntityInserter(this, database, 3);
        // OR IGNORE skips a link that would break a constraint instead of failing the whole write
        // transaction.
        this.songArtistInserter = linkInserter("INSERT OR IGNORE INTO `song_artist_map` (`songId`,`artistId`,`position`) VALUES (?,?,?)");
        this.songAlbumInserter = linkInserter("INSERT OR IGNORE INTO `song_album_map` (`songId`,`albumId`,`index`) VALUES (?,?,?)");
        this.albumArtistInserter = linkInserter("INSERT OR IGNORE INTO `album_artist_map` (`albumId`,`artistId`,`order`) VALUES (?,?,?)");
        this.searchHistoryInserter = new EntityInsertionAdapter<SearchHistory>(database) {
            @Override
            protected String createQuery() {
                // The query column is unique: saving a query again replaces its row, giving it a new id.
                return "INSERT OR REPLACE INTO `search_history` (`id`,`query`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SearchHistory entity) {
                // nullif turns an id of 0 into NULL so SQLite assigns a new id; SearchHistory(0,
                // "jazz") gets a fresh id, while id 7 is stored as 7.
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.query);
            }
        };
        this.formatUpserter = new EntityInsertionAdapter<FormatEntity>(database) {
            @Override
            protected String createQuery() {
                // The song's id goes into the `id` column; OR REPLACE deletes any row that clashes
                // on a unique key before inserting, so saving again overwrites.
                return "INSERT OR REPLACE INTO `format` (`id`,`itag`,`mimeType`,`codecs`,`bitrate`,`sampleRate`,`contentLength`,`loudnessDb`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, FormatEntity entity) {
                statement.bindString(1, entity.songId);
                statement.bindLong(2, entity.itag);
                statement.bindString(3, entity.mimeType);
                statement.bindString(4, entity.codecs);
                statement.bindLong(5, entity.bitrate);
                // Nullable columns are bound as NULL explicitly, because unboxing a null Integer
                // or Double would throw.
                if (entity.sampleRate == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.sampleRate);
                }
                statement.bindLong(7, entity.contentLength);
                if (entity.loudnessDb == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindDouble(8, entity.loudnessDb);
                }
            }
        };
        this.songUpdater = new EntityDeletionOrUpdateAdapter<SongEntity>(database) {
            @Override
            protected String createQuery() {
                // Ten parameters: 1 to 9 are the new values in the inserter's column order, and 10
                // is the id in the WHERE clause.
                return "UPDATE OR ABORT `song` SET `id` = ?,`title` = ?,`duration` = ?,`thumbnailUrl` = ?,`albumId` = ?,`albumName` = ?,`liked` = ?,`totalPlayTime` = ?,`inLibrary` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, SongEntity entity) {
                // This relies on songInserter binding positions 1 to 9 in the same order as this
                // SET list. Binding the same id at 10 means `id` is set to its own value, so an
                // update never renames a song.
                songInserter.bind(statement, entity);
                statement.bindString(10, entity.id);
            }
        };
        this.likeToggler = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // NOT flips 0 to 1 and back; an unknown id changes no rows and raises no error.
                return "UPDATE song SET liked = NOT liked WHERE id = ?";
            }
        };
        this.eventDeleter = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM event WHERE id = ?";
            }
        };
    }

    /** An insert into a link table: two ids and a position. */
    private EntityInsertionAdapter<Object> linkInserter(String sql) {
        return new EntityInsertionAdapter<Object>(database) {
            @Override
            protected String createQuery() {
                return sql;
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Anything that is neither a SongArtistMap nor a SongAlbumMap is bound as an
                // AlbumArtistMap.
                if (entity instanceof SongArtistMap) {
                    SongArtistMap map = (SongArtistMap) entity;
                    statement.bindString(1, map.songId);
                    statement.bindString(2, map.artistId);
                    statement.bindLong(3, map.position);
                } else if (entity instanceof SongAlbumMap) {
                    SongAlbumMap map = (SongAlbumMap) entity;
                    statement.bindString(1, map.songId);
                    statement.bindString(2, map.albumId);
                    statement.bindLong(3, map.index);
                } else {
                    AlbumArtistMap map = (AlbumArtistMap) entity;
                    statement.bindString(1, map.albumId);
                    statement.bindString(2, map.artistId);
                    statement.bindLong(3, map.order);
                }
            }
        };
    }

    // ---- queries

    private Flow flow(String sql, String[] tables, int kind, boolean inTransaction, String... args) {
        // SQLite parameters are 1-based, so args[0] binds to index 1; for songById("x"), "x" fills
        // the single ?.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            query.bindString(i + 1, args[i]);
        }
        // inTransaction true makes SongQueryTask's main query and its follow-up relation fetches
        // read from one transaction. Single-table reads pass false.
        return CoroutinesRoom.createFlow(database, inTransaction, tables, new SongQueryTask(this, query, kind));
    }

    /** The liked songs, newest first (kind 0). */
    public Flow<List<FavouriteSong>> likedSongs() {
        // `liked` acts as a boolean: any non-zero value matches.
        return flow("SELECT * FROM song WHERE liked ORDER BY rowid DESC", SONG_TABLES, 0, true);
    }

    /** One song with its artists and album, or null (kind 15). */
    public Flow<FavouriteSong> songById(String id) {
        return flow("SELECT * FROM song WHERE id = ?", SONG_TABLES, 15, true, id);
    }

    public Flow<FavouriteSong> getFavourite(String id) {
        return songById(id);
    }

    /** The play history, latest first (kind 24). */
    public Flow<List<HistoryItem>> events() {
        // event is added to SONG_TABLES so history re-emits on new plays as well as on changes to
        // the songs it shows.
        return flow("SELECT * FROM event ORDER BY rowid DESC",
                new String[]{"song_artist_map", "artist", "song_album_map", "album", "song", "event"}, 24, true);
    }

    /** The stored stream format of a song, or null (kind 16). */
    public Flow<FormatEntity> format(String id) {
        // Only the format table is read, so no transaction or relation tables are needed.
        return flow("SELECT * FROM format WHERE id = ?", new String[]{"format"}, 16, false, id);
    }

    /** The lyrics of a song, or null (kind 17). */
    public Flow<LyricsEntity> lyrics(String id) {
        return flow("SELECT * FROM lyrics WHERE id = ?", new String[]{"lyrics"}, 17, false, id);
    }

    /** One album with its songs and artists, or null (kind 22). */
    public Flow<AlbumWithSongsAndArtists> album(String id) {
        // The junction and artist tables are listed so the album flow re-emits when its tracks or
        // artists change, not only its own row.
        return flow("SELECT * FROM album WHERE id = ?",
                new String[]{"song_album_map", "song", "album_artist_map", "artist", "album"}, 22, true, id);
    }

    /** Bookmarked artists with their song counts, latest bookmark first (kind 13). */
    public Flow<List<AlbumSummaryWithCount>> bookmarkedArtists() {
        // The correlated subquery counts song_artist_map rows per artist, giving 0 for an artist
        // with no links. Artists with a NULL bookmarkedAt are left out.
        return flow("SELECT *, (SELECT COUNT(*) FROM song_artist_map WHERE artistId = artist.id) AS songCount FROM artist"
                + " WHERE bookmarkedAt IS NOT NULL ORDER BY bookmarkedAt DESC", new String[]{"song_artist_map", "artist"}, 13, true);
    }

    /** Saved searches that start with the text, latest first (search-history kind). */
    public Flow<List<SearchHistory>> searchHistory(String query) {
        // `? || '%'` makes a prefix match: an empty query matches every row, and % or _ typed by
        // the user act as wildcards. Because a replaced row gets a new id, id DESC puts re-saved
        // searches first.
        return flow("SELECT * FROM search_history WHERE query LIKE ? || '%' ORDER BY id DESC",
                new String[]{"search_history"}, 25, false, query);
    }

    // ---- writes

    private void write(Runnable body) {
        // Room's check that this blocking write isn't issued from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the body throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // work back. When called inside an outer transaction, such as runInTransaction, the
            // work joins that outer transaction.
            body.run();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Inserts the song unless its id is stored; returns the row id, or -1 when it was there. */
    public long insert(SongEntity song) {
        // A one-element array, because the lambda cannot assign a local variable; it carries the
        // id, or -1 when OR IGNORE skipped the row.
        long[] rowId = new long[1];
        write(() -> rowId[0] = songInserter.insertAndReturnId(song));
        return rowId[0];
    }

    public void insert(ArtistEntity artist) {
        write(() -> artistInserter.insert(artist));
    }

    public void insert(AlbumEntity album) {
        write(() -> albumInserter.insert(album));
    }

    public void insert(EventEntity event) {
        write(() -> eventInserter.insert(event));
    }

    public void insert(SongArtistMap map) {
        write(() -> songArtistInserter.insert(map));
    }

    public void insert(SongAlbumMap map) {
        write(() -> songAlbumInserter.insert(map));
    }

    public void insert(AlbumArtistMap map) {
        write(() -> albumArtistInserter.insert(map));
    }

    public void insert(SearchHistory searchHistory) {
        write(() -> searchHistoryInserter.insert(searchHistory));
    }

    public void upsert(FormatEntity format) {
        write(() -> formatUpserter.insert(format));
    }

    public void update(SongEntity song) {
        write(() -> songUpdater.handle(song));
    }

    /** Flips the liked flag of a stored song. */
    public void toggleLike(String songId) {
        write(() -> execute(likeToggler, songId));
    }

    public void deleteEvent(long id) {
        write(() -> execute(eventDeleter, id));
    }

    private static void execute(SharedSQLiteStatement shared, Object arg) {
        SupportSQLiteStatement statement = shared.acquire();
        try {
            // The argument's type picks the binding: deleteEvent's long arrives boxed as Long, and
            // toggleLike passes a String.
            if (arg instanceof Long) {
                statement.bindLong(1, (Long) arg);
            } else {
                statement.bindString(1, (String) arg);
            }
            // The affected-row count is discarded, so a missing id passes silently.
            statement.executeUpdateDelete();
        } finally {
            // Released in finally so the shared statement can be reused even after a failed
            // update.
            shared.release(statement);
        }
    }

    // ---- relations: each fills the values of map for its keys

    /** songId -> artists, in position order. */
    void fetchArtistsForSongs(ArrayMap map) {
        // Reads artists (entity 1) through sorted_song_artist_map, so each list keeps that table's
        // row order. query() closes the open IN with placeholders.
        fetchInto(map, 0, "SELECT `artist`.*, _junction.`songId` FROM `sorted_song_artist_map` AS _junction"
                + " INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`songId` IN (");
    }

    /** songId -> album. */
    void fetchAlbumsForSongs(ArrayMap map) {
        // Fetcher 1 stores one album per song; if a song has several album rows, the last row read
        // wins.
        fetchInto(map, 1, "SELECT `album`.*, _junction.`songId` FROM `song_album_map` AS _junction"
                + " INNER JOIN `album` ON (_junction.`albumId` = `album`.`id`) WHERE _junction.`songId` IN (");
    }

    /** songId -> song with its artists and album. */
    void fetchSongDetails(ArrayMap map) {
        Set keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        // Same bind-limit split as fetchInto, with callback number 2 so each chunk comes back
        // here.
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            RelationUtil.recursiveFetchArrayMap(map, false, new ArrayMapCallback(this, 2));
            return;
        }
        Cursor cursor = query("SELECT * FROM `song` WHERE `id` IN (", keys);
        try {
            ArrayMap artistsBySong = new ArrayMap();
            ArrayMap albumBySong = new ArrayMap();
            ArrayList<SongEntity> songs = new ArrayList<>();
            while (cursor.moveToNext()) {
                SongEntity song = (SongEntity) read(cursor, 0);
                songs.add(song);
                // Every found song is pre-registered with an empty list and a null album, because
                // fetchInto only fills keys already present.
                artistsBySong.put(song.id, new ArrayList());
                albumBySong.put(song.id, null);
            }
            // These run after the song cursor is drained, each issuing its own IN query over the
            // found song ids.
            fetchArtistsForSongs(artistsBySong);
            fetchAlbumsForSongs(albumBySong);
            for (SongEntity song : songs) {
                // Only ids found in the song table are overwritten; other requested keys keep
                // whatever value the caller put there. A song with no links gets an empty list and
                // a null album.
                map.put(song.id, new FavouriteSong(song, (ArrayList) artistsBySong.get(song.id), (AlbumEntity) albumBySong.get(song.id)));
            }
        } finally {
            cursor.close();
        }
    }

    /** albumId -> songs, in track order. */
    void fetchSongsForAlbums(ArrayMap map) {
        // Fetcher 3 reads songs through sorted_song_album_map, keyed by the junction's albumId.
        fetchInto(map, 3, "SELECT `song`.*, _junction.`albumId` FROM `sorted_song_album_map` AS _junction"
                + " INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`albumId` IN (");
    }

    /** albumId -> artists. */
    void fetchArtistsForAlbums(ArrayMap map) {
        fetchInto(map, 4, "SELECT `artist`.*, _junction.`albumId` FROM `album_artist_map` AS _junction"
                + " INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`albumId` IN (");
    }

    /** playlistId -> preview songs. */
    void fetchSongsForArtists(ArrayMap map) {
        // Keyed by playlistId and reading songs (entity 0) from playlist_song_map_preview,
        // whatever the method name says.
        fetchInto(map, 5, "SELECT `song`.*, _junction.`playlistId` FROM `playlist_song_map_preview` AS _junction"
                + " INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`playlistId` IN (");
    }

    /**
     * Runs a junction query whose last column is the key and adds each row to the key's list (or
     * sets it, for the single album of fetcher 1). Over 999 keys, goes through RelationUtil.
     */
    private void fetchInto(ArrayMap map, int fetcher, String select) {
        Set keys = map.keySet();
        if (keys.isEmpty()) {
            return;
        }
        if (map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The boolean tells RelationUtil whether values are collections: true for the list
            // fetchers, false for the single album of fetcher 1. RelationUtil re-calls through the
            // callback in chunks that fit the bind limit.
            RelationUtil.recursiveFetchArrayMap(map, fetcher != 1, new ArrayMapCallback(this, fetcher));
            return;
        }
        Cursor cursor = query(select, keys);
        try {
            // Every select appends the junction key after the entity's columns, so the key is
            // always the last column.
            int keyIndex = cursor.getColumnCount() - 1;
            // Fetchers 0 and 4 read artists (1), fetcher 1 reads albums (2), and 3 and 5 read
            // songs (0).
            int entity = fetcher == 0 || fetcher == 4 ? 1 : fetcher == 1 ? 2 : 0;
            while (cursor.moveToNext()) {
                String key = cursor.getString(keyIndex);
                if (fetcher == 1) {
                    // containsKey keeps rows for keys the caller didn't request from adding new
                    // entries to the map.
                    if (map.containsKey(key)) {
                        map.put(key, read(cursor, entity));
                    }
                } else {
                    // List fetchers need an ArrayList already stored under each key; a key mapped
                    // to null silently drops its rows.
                    ArrayList list = (ArrayList) map.get(key);
                    if (list != null) {
                        list.add(read(cursor, entity));
                    }
                }
            }
        } finally {
            cursor.close();
        }
    }

    private Cursor query(String select, Set keys) {
        StringBuilder sql = StringUtil.newStringBuilder();
        sql.append(select);
        // Three keys give "...IN (?,?,?)"; the keys are then bound in the set's iteration order.
        StringUtil.appendPlaceholders(sql, keys.size());
        sql.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), keys.size());
        int index = 1;
        for (Object key : keys) {
            query.bindString(index++, (String) key);
        }
        try {
            // The cursor is returned open and each caller closes it in finally. Releasing the
            // query returns it to Room's pool.
            return DBUtil.query(database, query, false, null);
        } finally {
            query.release();
        }
    }

    /** The first column of that name (a junction key may repeat a name). */
    private static int column(Cursor c, String name) {
        String[] names = c.getColumnNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        // Reached only when no column has that name, in which case getColumnIndexOrThrow throws.
        return c.getColumnIndexOrThrow(name);
    }

    /** Reads the current row as a song (0), an artist (1) or an album (2), by column name. */
    private static Object read(Cursor c, int entity) {
        // Every entity has id and thumbnailUrl, so they are located once before the switch.
        int id = column(c, "id");
        int thumbnailUrl = column(c, "thumbnailUrl");
        switch (entity) {
            case 0: {
                int inLibrary = column(c, "inLibrary");
                // In fetchSongsForAlbums the junction's albumId follows song.*, so column() picks
                // the song's own albumId, which comes first.
                int albumId = column(c, "albumId");
                int albumName = column(c, "albumName");
                // isNull checks keep SQL NULL distinct from 0 or an empty string. liked is stored
                // as an integer, and any non-zero value reads as true.
                return new SongEntity(c.getString(id), c.getString(column(c, "title")),
                        c.getInt(column(c, "duration")),
                        c.isNull(thumbnailUrl) ? null : c.getString(thumbnailUrl),
                        c.isNull(albumId) ? null : c.getString(albumId),
                        c.isNull(albumName) ? null : c.getString(albumName),
                        c.getInt(column(c, "liked")) != 0,
                        c.getLong(column(c, "totalPlayTime")),
                        TimeConverters.fromTimestamp(c.isNull(inLibrary) ? null : c.getLong(inLibrary)));
            }
            case 1: {
                int bookmarkedAt = column(c, "bookmarkedAt");
                return new ArtistEntity(c.getString(id), c.getString(column(c, "name")),
                        c.isNull(thumbnailUrl) ? null : c.getString(thumbnailUrl),
                        TimeConverters.fromTimestamp(c.getLong(column(c, "lastUpdateTime"))),
                        TimeConverters.fromTimestamp(c.isNull(bookmarkedAt) ? null : c.getLong(bookmarkedAt)));
            }
            default: {
                int year = column(c, "year");
                int themeColor = column(c, "themeColor");
                int bookmarkedAt = column(c, "bookmarkedAt");
                return new AlbumEntity(c.getString(id), c.getString(column(c, "title")),
                        c.isNull(year) ? null : c.getInt(year),
                        c.isNull(thumbnailUrl) ? null : c.getString(thumbnailUrl),
                        c.isNull(themeColor) ? null : c.getInt(themeColor),
                        c.getInt(column(c, "songCount")), c.getInt(column(c, "duration")),
                        TimeConverters.fromTimestamp(c.getLong(column(c, "lastUpdateTime"))),
                        TimeConverters.fromTimestamp(c.isNull(bookmarkedAt) ? null : c.getLong(bookmarkedAt)));
            }
        }
    }
}
