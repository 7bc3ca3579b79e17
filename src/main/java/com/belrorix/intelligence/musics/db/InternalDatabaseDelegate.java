/*
 * Builds, clears and checks the SQLite schema of a music library for Room's open helper, at schema
 * version 12. createAllTables creates thirteen tables with their indexes, three ordered views and
 * Room's identity row. dropAllTables removes those same tables and views and then notifies the
 * destructive-migration callbacks. onOpen binds the opened connection to the shared
 * InternalDatabase_Impl, turns on foreign-key enforcement and starts invalidation tracking before
 * any open callback runs. onValidateSchema rebuilds the expected shape of every table and view and
 * compares it with what SQLite reports, so the SQL in createAllTables and the expectations in
 * onValidateSchema must always be changed together.
 */
package com.belrorix.intelligence.musics.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no state of its own beyond the database it serves. Room's open helper calls these methods
 * when the file is created, opened, migrated or destructively reset, and each statement runs on
 * the SupportSQLiteDatabase passed in.
 */
public final class InternalDatabaseDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database object whose connection, callback lists and invalidation tracker these
     * lifecycle methods read and update; it is set once in the constructor and never replaced.
     */
    public final InternalDatabase_Impl internalDatabase;

    public InternalDatabaseDelegate(InternalDatabase_Impl database) {
        // 12 is the schema version handed to Room. Raising it without a matching migration sends
        // Room down its migration or destructive path, and the identity row written in
        // createAllTables must describe the schema that belongs to this number.
        super(12);
        this.internalDatabase = database;
    }

    /**
     * Runs only when the file has no schema yet. Every table and index statement uses IF NOT
     * EXISTS, so an object that already exists is not an error, but the three CREATE VIEW
     * statements do not use it, so an existing view with the same name makes creation fail.
     */
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Statements are run through a shared helper in groups of four
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE TABLE IF NOT EXISTS `song` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, `thumbnailUrl` TEXT, `albumId` TEXT, `albumName` TEXT, `liked` INTEGER NOT NULL, `totalPlayTime` INTEGER NOT NULL, `inLibrary` INTEGER, PRIMARY KEY(`id`))",
                "CREATE INDEX IF NOT EXISTS `index_song_albumId` ON `song` (`albumId`)",
                "CREATE TABLE IF NOT EXISTS `artist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `thumbnailUrl` TEXT, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `album` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `thumbnailUrl` TEXT, `themeColor` INTEGER, `songCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `bookmarkedAt` INTEGER, PRIMARY KEY(`id`))");
        // song_artist_map has the composite key (songId, artistId), so one artist appears at most
        // once per song. Deleting a song or an artist removes its rows through ON DELETE CASCADE,
        // which only fires once onOpen has turned foreign keys on.
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE TABLE IF NOT EXISTS `playlist` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `browseId` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `song_artist_map` (`songId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`songId`, `artistId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_song_artist_map_songId` ON `song_artist_map` (`songId`)",
                "CREATE INDEX IF NOT EXISTS `index_song_artist_map_artistId` ON `song_artist_map` (`artistId`)");
        // The ordering columns named index and order are SQL keywords, so they stay backquoted
        // here, in the sorted view and in onValidateSchema; album_artist_map again allows each
        // artist once per album.
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE TABLE IF NOT EXISTS `song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)",
                "CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)",
                "CREATE TABLE IF NOT EXISTS `album_artist_map` (`albumId` TEXT NOT NULL, `artistId` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`albumId`, `artistId`), FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`artistId`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // playlist_song_map has its own AUTOINCREMENT id instead of a (playlistId, songId) key, so
        // one song may appear several times in a playlist, each time at its own position. Deleting
        // either the playlist or the song removes the entry.
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE INDEX IF NOT EXISTS `index_album_artist_map_albumId` ON `album_artist_map` (`albumId`)",
                "CREATE INDEX IF NOT EXISTS `index_album_artist_map_artistId` ON `album_artist_map` (`artistId`)",
                "CREATE TABLE IF NOT EXISTS `playlist_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `songId` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlistId`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_playlistId` ON `playlist_song_map` (`playlistId`)");
        // The unique index allows each search_history query text only once, so a second insert of
        // the same text fails unless the insert names a conflict strategy. In format, sampleRate
        // and loudnessDb are the only nullable columns.
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE INDEX IF NOT EXISTS `index_playlist_song_map_songId` ON `playlist_song_map` (`songId`)",
                "CREATE TABLE IF NOT EXISTS `search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)",
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_query` ON `search_history` (`query`)",
                "CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))");
        // lyrics has no foreign key to song, so its rows stay when a song is deleted. event rows,
        // by contrast, cascade away with their song, and the songId index keeps lookups of a
        // song's events from scanning the whole table.
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_event_songId` ON `event` (`songId`)",
                "CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // related_song_map refers to song twice, so deleting a song removes every row where it is
        // either the source or the related song. The two sorted views return the map rows ordered
        // by position and by index.
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db,
                "CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)",
                "CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)",
                "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position",
                "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`");
        // The preview keeps rows whose position is at most 3. With positions counted from 0, that
        // is the first four entries of each playlist: positions 0, 1, 2 and 3 are kept and
        // position 4 is dropped. This text must match the ViewInfo in onValidateSchema character
        // for character.
        db.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
        // room_master_table is the bookkeeping table in which Room stores the schema identity it
        // compares on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the fixed key of Room's single identity row, and OR REPLACE lets a repeated run
        // overwrite that row instead of failing. The hash has to change whenever any table, index
        // or view above changes, or later opens will not detect the difference.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db3d5731dbcc716a90427d4dde63c66')");
    }

    /**
     * Used when Room falls back to a destructive reset. IF EXISTS turns each drop into a no-op for
     * objects that were never created, so a partly built schema can still be cleared.
     */
    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db, "DROP TABLE IF EXISTS `song`",
                "DROP TABLE IF EXISTS `artist`", "DROP TABLE IF EXISTS `album`", "DROP TABLE IF EXISTS `playlist`");
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db, "DROP TABLE IF EXISTS `song_artist_map`",
                "DROP TABLE IF EXISTS `song_album_map`", "DROP TABLE IF EXISTS `album_artist_map`",
                "DROP TABLE IF EXISTS `playlist_song_map`");
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db, "DROP TABLE IF EXISTS `search_history`",
                "DROP TABLE IF EXISTS `format`", "DROP TABLE IF EXISTS `lyrics`", "DROP TABLE IF EXISTS `event`");
        androidx.constraintlayout.core.parser.L1LlL11_2.l1Ll1lL(db, "DROP TABLE IF EXISTS `related_song_map`",
                "DROP VIEW IF EXISTS `sorted_song_artist_map`", "DROP VIEW IF EXISTS `sorted_song_album_map`",
                "DROP VIEW IF EXISTS `playlist_song_map_preview`");
        // Destructive-migration callbacks run only after every table and view has been dropped, so
        // they see an empty schema. A null list means none were registered, and the loop is
        // skipped.
        List list = InternalDatabase_Impl.getDestructiveMigrationCallbacks(this.internalDatabase);
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Called after createAllTables has built a fresh schema. Create callbacks run in list order on
     * the same connection, and a null list skips them.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List list = InternalDatabase_Impl.getCreateCallbacks(this.internalDatabase);
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored on the database first, so the invalidation tracker and the
        // callbacks below all work on this same connection.
        InternalDatabase_Impl.setDatabase(this.internalDatabase, db);
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up table-change tracking on the freshly opened connection before any open callback
        // can read or write data.
        this.internalDatabase.internalInitInvalidationTracker(db);
        // Open callbacks come last, so they see a connection that is already bound, has foreign
        // keys enforced and has invalidation tracking in place; a null list skips them.
        List list = InternalDatabase_Impl.getOpenCallbacks(this.internalDatabase);
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onOpen(db);
            }
        }
    }

    /**
     * Runs before Room applies migration steps. None of the tables created above is an FTS table.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Nothing is done after migrations; the migrated schema is checked separately by
     * onValidateSchema.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Checks the tables in a fixed order and then the three views. The first mismatch returns
     * false with a message naming that object, and the later objects are not examined. Only when
     * all thirteen tables and three views match does it return true. Room consults this result
     * after migrations and refuses a schema that fails.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, the SQL type, the not-null flag, the position in the primary
        // key (0 when the column is not part of it) and no default value. These must agree with
        // createAllTables: for example, thumbnailUrl is TEXT without NOT NULL, so its flag is
        // false.
        HashMap columns = new HashMap(9);
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        columns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
        columns.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, 1));
        columns.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, 1));
        columns.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        columns.put("totalPlayTime", new TableInfo.Column("totalPlayTime", "INTEGER", true, 0, null, 1));
        // inLibrary is passed to the helper together with the column map, and the helper's result
        // serves as this table's foreign-key set. The helper's last argument matches the number of
        // foreign keys added to that set afterwards, here 0.
        HashSet foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "inLibrary", new TableInfo.Column("inLibrary", "INTEGER", false, 0, null, 1), 0);
        HashSet indices = new HashSet(1);
        // The index name, the uniqueness flag, the columns and the ASC order all take part in the
        // comparison, so renaming index_song_albumId in createAllTables alone would make
        // validation fail.
        indices.add(new TableInfo.Index("index_song_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
        TableInfo songExpected = new TableInfo("song", columns, foreignKeys, indices);
        // TableInfo.read reports the columns, foreign keys and indexes of the song table as it
        // exists on disk, and equals compares them with the expectation built above.
        TableInfo songActual = TableInfo.read(db, "song");
        if (!songExpected.equals(songActual)) {
            // The message names the table and its entity class and places the expected TableInfo
            // before the one found, so a maintainer can see which column, key or index differs.
            return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("song(com.belrorix.intelligence.musics.db.entities.SongEntity).\n Expected:\n", songExpected, "\n Found:\n", songActual));
        } else {
            // artist has five columns; only thumbnailUrl and bookmarkedAt may be null, and it has
            // no indexes, so its index set stays empty.
            columns = new HashMap(5);
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
            columns.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1));
            foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "bookmarkedAt", new TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, 1), 0);
            indices = new HashSet(0);
            TableInfo artistExpected = new TableInfo("artist", columns, foreignKeys, indices);
            TableInfo artistActual = TableInfo.read(db, "artist");
            if (!artistExpected.equals(artistActual)) {
                return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("artist(com.belrorix.intelligence.musics.db.entities.ArtistEntity).\n Expected:\n", artistExpected, "\n Found:\n", artistActual));
            } else {
                // In album, year, thumbnailUrl, themeColor and bookmarkedAt are nullable, while
                // songCount, duration and lastUpdateTime are NOT NULL. The expectation must keep
                // that split exactly.
                columns = new HashMap(9);
                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columns.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
                columns.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1));
                columns.put("themeColor", new TableInfo.Column("themeColor", "INTEGER", false, 0, null, 1));
                columns.put("songCount", new TableInfo.Column("songCount", "INTEGER", true, 0, null, 1));
                columns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                columns.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, 1));
                foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "bookmarkedAt", new TableInfo.Column("bookmarkedAt", "INTEGER", false, 0, null, 1), 0);
                indices = new HashSet(0);
                TableInfo albumExpected = new TableInfo("album", columns, foreignKeys, indices);
                TableInfo albumActual = TableInfo.read(db, "album");
                if (!albumExpected.equals(albumActual)) {
                    return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("album(com.belrorix.intelligence.musics.db.entities.AlbumEntity).\n Expected:\n", albumExpected, "\n Found:\n", albumActual));
                } else {
                    // playlist has a single key column, id, and browseId is its only nullable
                    // column.
                    columns = new HashMap(3);
                    columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "browseId", new TableInfo.Column("browseId", "TEXT", false, 0, null, 1), 0);
                    indices = new HashSet(0);
                    TableInfo playlistExpected = new TableInfo("playlist", columns, foreignKeys, indices);
                    TableInfo playlistActual = TableInfo.read(db, "playlist");
                    if (!playlistExpected.equals(playlistActual)) {
                        return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("playlist(com.belrorix.intelligence.musics.db.entities.PlaylistEntity).\n Expected:\n", playlistExpected, "\n Found:\n", playlistActual));
                    } else {
                        // songId is at primary-key position 1 and artistId at position 2, matching
                        // PRIMARY KEY(`songId`, `artistId`); swapping the two positions would fail
                        // the comparison.
                        columns = new HashMap(3);
                        columns.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
                        columns.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 2, null, 1));
                        // The last argument, 2, matches the two foreign keys added on the next
                        // lines.
                        foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1), 2);
                        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE
                        // action, the local columns and the referenced columns, all mirroring the
                        // clauses in createAllTables.
                        foreignKeys.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                        foreignKeys.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
                        indices = new HashSet(2);
                        indices.add(new TableInfo.Index("index_song_artist_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                        indices.add(new TableInfo.Index("index_song_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
                        TableInfo songArtistMapExpected = new TableInfo("song_artist_map", columns, foreignKeys, indices);
                        TableInfo songArtistMapActual = TableInfo.read(db, "song_artist_map");
                        if (!songArtistMapExpected.equals(songArtistMapActual)) {
                            return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("song_artist_map(com.belrorix.intelligence.musics.db.entities.SongArtistMap).\n Expected:\n", songArtistMapExpected, "\n Found:\n", songArtistMapActual));
                        } else {
                            // song_album_map has the same two-column key and cascade layout as
                            // song_artist_map, with albumId in place of artistId.
                            columns = new HashMap(3);
                            columns.put("songId", new TableInfo.Column("songId", "TEXT", true, 1, null, 1));
                            columns.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 2, null, 1));
                            // The ordering column is literally named index; it is NOT NULL and not
                            // part of the primary key.
                            foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1), 2);
                            foreignKeys.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                            foreignKeys.add(new TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
                            indices = new HashSet(2);
                            indices.add(new TableInfo.Index("index_song_album_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                            indices.add(new TableInfo.Index("index_song_album_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
                            TableInfo songAlbumMapExpected = new TableInfo("song_album_map", columns, foreignKeys, indices);
                            TableInfo songAlbumMapActual = TableInfo.read(db, "song_album_map");
                            if (!songAlbumMapExpected.equals(songAlbumMapActual)) {
                                return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("song_album_map(com.belrorix.intelligence.musics.db.entities.SongAlbumMap).\n Expected:\n", songAlbumMapExpected, "\n Found:\n", songAlbumMapActual));
                            } else {
                                // album_artist_map is keyed by (albumId, artistId), and its NOT
                                // NULL order column is outside the key.
                                columns = new HashMap(3);
                                columns.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 1, null, 1));
                                columns.put("artistId", new TableInfo.Column("artistId", "TEXT", true, 2, null, 1));
                                foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1), 2);
                                foreignKeys.add(new TableInfo.ForeignKey("album", "CASCADE", "NO ACTION", Arrays.asList("albumId"), Arrays.asList("id")));
                                foreignKeys.add(new TableInfo.ForeignKey("artist", "CASCADE", "NO ACTION", Arrays.asList("artistId"), Arrays.asList("id")));
                                indices = new HashSet(2);
                                indices.add(new TableInfo.Index("index_album_artist_map_albumId", false, Arrays.asList("albumId"), Arrays.asList("ASC")));
                                indices.add(new TableInfo.Index("index_album_artist_map_artistId", false, Arrays.asList("artistId"), Arrays.asList("ASC")));
                                TableInfo albumArtistMapExpected = new TableInfo("album_artist_map", columns, foreignKeys, indices);
                                TableInfo albumArtistMapActual = TableInfo.read(db, "album_artist_map");
                                if (!albumArtistMapExpected.equals(albumArtistMapActual)) {
                                    return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("album_artist_map(com.belrorix.intelligence.musics.db.entities.AlbumArtistMap).\n Expected:\n", albumArtistMapExpected, "\n Found:\n", albumArtistMapActual));
                                } else {
                                    // Only id is in the primary key here. playlistId and songId
                                    // are ordinary NOT NULL columns, which is what lets the same
                                    // song repeat in one playlist.
                                    columns = new HashMap(4);
                                    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                    columns.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, 1));
                                    columns.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
                                    foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1), 2);
                                    foreignKeys.add(new TableInfo.ForeignKey("playlist", "CASCADE", "NO ACTION", Arrays.asList("playlistId"), Arrays.asList("id")));
                                    foreignKeys.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                                    indices = new HashSet(2);
                                    indices.add(new TableInfo.Index("index_playlist_song_map_playlistId", false, Arrays.asList("playlistId"), Arrays.asList("ASC")));
                                    indices.add(new TableInfo.Index("index_playlist_song_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                                    TableInfo playlistSongMapExpected = new TableInfo("playlist_song_map", columns, foreignKeys, indices);
                                    TableInfo playlistSongMapActual = TableInfo.read(db, "playlist_song_map");
                                    if (!playlistSongMapExpected.equals(playlistSongMapActual)) {
                                        return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("playlist_song_map(com.belrorix.intelligence.musics.db.entities.PlaylistSongMap).\n Expected:\n", playlistSongMapExpected, "\n Found:\n", playlistSongMapActual));
                                    } else {
                                        // search_history expects two columns: the integer key id
                                        // and query.
                                        columns = new HashMap(2);
                                        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "query", new TableInfo.Column("query", "TEXT", true, 0, null, 1), 0);
                                        indices = new HashSet(1);
                                        // true marks this index as unique, matching CREATE UNIQUE
                                        // INDEX. Dropping UNIQUE on either side alone fails
                                        // validation.
                                        indices.add(new TableInfo.Index("index_search_history_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
                                        TableInfo searchHistoryExpected = new TableInfo("search_history", columns, foreignKeys, indices);
                                        TableInfo searchHistoryActual = TableInfo.read(db, "search_history");
                                        if (!searchHistoryExpected.equals(searchHistoryActual)) {
                                            return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("search_history(com.belrorix.intelligence.musics.db.entities.SearchHistory).\n Expected:\n", searchHistoryExpected, "\n Found:\n", searchHistoryActual));
                                        } else {
                                            // format expects eight columns. loudnessDb is the only
                                            // REAL column, and it and sampleRate are the two that
                                            // may be null.
                                            columns = new HashMap(8);
                                            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                            columns.put("itag", new TableInfo.Column("itag", "INTEGER", true, 0, null, 1));
                                            columns.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
                                            columns.put("codecs", new TableInfo.Column("codecs", "TEXT", true, 0, null, 1));
                                            columns.put("bitrate", new TableInfo.Column("bitrate", "INTEGER", true, 0, null, 1));
                                            columns.put("sampleRate", new TableInfo.Column("sampleRate", "INTEGER", false, 0, null, 1));
                                            columns.put("contentLength", new TableInfo.Column("contentLength", "INTEGER", true, 0, null, 1));
                                            foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "loudnessDb", new TableInfo.Column("loudnessDb", "REAL", false, 0, null, 1), 0);
                                            indices = new HashSet(0);
                                            TableInfo formatExpected = new TableInfo("format", columns, foreignKeys, indices);
                                            TableInfo formatActual = TableInfo.read(db, "format");
                                            if (!formatExpected.equals(formatActual)) {
                                                return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("format(com.belrorix.intelligence.musics.db.entities.FormatEntity).\n Expected:\n", formatExpected, "\n Found:\n", formatActual));
                                            } else {
                                                // lyrics expects id and a NOT NULL lyrics text, with
                                                // no foreign keys and no indexes.
                                                columns = new HashMap(2);
                                                columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "lyrics", new TableInfo.Column("lyrics", "TEXT", true, 0, null, 1), 0);
                                                indices = new HashSet(0);
                                                TableInfo lyricsExpected = new TableInfo("lyrics", columns, foreignKeys, indices);
                                                TableInfo lyricsActual = TableInfo.read(db, "lyrics");
                                                if (!lyricsExpected.equals(lyricsActual)) {
                                                    return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("lyrics(com.belrorix.intelligence.musics.db.entities.LyricsEntity).\n Expected:\n", lyricsExpected, "\n Found:\n", lyricsActual));
                                                } else {
                                                    // event has a single foreign key, to song, so the
                                                    // helper's last argument here is 1.
                                                    columns = new HashMap(4);
                                                    columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                    columns.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
                                                    columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                                                    foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, 1), 1);
                                                    foreignKeys.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                                                    indices = new HashSet(1);
                                                    indices.add(new TableInfo.Index("index_event_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                                                    TableInfo eventExpected = new TableInfo("event", columns, foreignKeys, indices);
                                                    TableInfo eventActual = TableInfo.read(db, "event");
                                                    if (!eventExpected.equals(eventActual)) {
                                                        return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("event(com.belrorix.intelligence.musics.db.entities.Event).\n Expected:\n", eventExpected, "\n Found:\n", eventActual));
                                                    } else {
                                                        // Both foreign keys point at song through different
                                                        // local columns, so the set must hold two distinct
                                                        // entries, one for songId and one for relatedSongId.
                                                        columns = new HashMap(3);
                                                        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                        columns.put("songId", new TableInfo.Column("songId", "TEXT", true, 0, null, 1));
                                                        foreignKeys = androidx.constraintlayout.core.parser.L1LlL11_2.LLIIllL1I(columns, "relatedSongId", new TableInfo.Column("relatedSongId", "TEXT", true, 0, null, 1), 2);
                                                        foreignKeys.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("songId"), Arrays.asList("id")));
                                                        foreignKeys.add(new TableInfo.ForeignKey("song", "CASCADE", "NO ACTION", Arrays.asList("relatedSongId"), Arrays.asList("id")));
                                                        indices = new HashSet(2);
                                                        indices.add(new TableInfo.Index("index_related_song_map_songId", false, Arrays.asList("songId"), Arrays.asList("ASC")));
                                                        indices.add(new TableInfo.Index("index_related_song_map_relatedSongId", false, Arrays.asList("relatedSongId"), Arrays.asList("ASC")));
                                                        TableInfo relatedSongMapExpected = new TableInfo("related_song_map", columns, foreignKeys, indices);
                                                        TableInfo relatedSongMapActual = TableInfo.read(db, "related_song_map");
                                                        if (!relatedSongMapExpected.equals(relatedSongMapActual)) {
                                                            return new RoomOpenHelper.ValidationResult(false, androidx.constraintlayout.core.parser.L1LlL11_2.LI1LLl("related_song_map(com.belrorix.intelligence.musics.db.entities.RelatedSongMap).\n Expected:\n", relatedSongMapExpected, "\n Found:\n", relatedSongMapActual));
                                                        } else {
                                                            // Views are compared by name and stored CREATE VIEW
                                                            // text rather than by columns, so this string and
                                                            // the one in createAllTables must stay identical,
                                                            // down to backquotes and spacing.
                                                            ViewInfo sortedSongArtistMapExpected = new ViewInfo("sorted_song_artist_map", "CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                                                            ViewInfo sortedSongArtistMapActual = ViewInfo.read(db, "sorted_song_artist_map");
                                                            if (!sortedSongArtistMapExpected.equals(sortedSongArtistMapActual)) {
                                                                // View mismatch messages follow the same
                                                                // expected-then-found layout as the table messages.
                                                                return new RoomOpenHelper.ValidationResult(false, "sorted_song_artist_map(com.belrorix.intelligence.musics.db.entities.SortedSongArtistMap).\n Expected:\n" + sortedSongArtistMapExpected + "\n Found:\n" + sortedSongArtistMapActual);
                                                            } else {
                                                                // The backquotes around index must appear both here
                                                                // and in createAllTables, because the comparison is
                                                                // on text.
                                                                ViewInfo sortedSongAlbumMapExpected = new ViewInfo("sorted_song_album_map", "CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`");
                                                                ViewInfo sortedSongAlbumMapActual = ViewInfo.read(db, "sorted_song_album_map");
                                                                if (!sortedSongAlbumMapExpected.equals(sortedSongAlbumMapActual)) {
                                                                    return new RoomOpenHelper.ValidationResult(false, "sorted_song_album_map(com.belrorix.intelligence.musics.db.entities.SortedSongAlbumMap).\n Expected:\n" + sortedSongAlbumMapExpected + "\n Found:\n" + sortedSongAlbumMapActual);
                                                                } else {
                                                                    // The position <= 3 filter is part of the compared
                                                                    // text, so changing the preview size means changing
                                                                    // it in both places.
                                                                    ViewInfo playlistSongMapPreviewExpected = new ViewInfo("playlist_song_map_preview", "CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
                                                                    ViewInfo playlistSongMapPreviewActual = ViewInfo.read(db, "playlist_song_map_preview");
                                                                    if (!playlistSongMapPreviewExpected.equals(playlistSongMapPreviewActual)) {
                                                                        return new RoomOpenHelper.ValidationResult(false, "playlist_song_map_preview(com.belrorix.intelligence.musics.db.entities.PlaylistSongMapPreview).\n Expected:\n" + playlistSongMapPreviewExpected + "\n Found:\n" + playlistSongMapPreviewActual);
                                                                    } else {
                                                                        // Reached only after every table and view has
                                                                        // matched; a valid result carries no message.
                                                                        return new RoomOpenHelper.ValidationResult(true, null);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
