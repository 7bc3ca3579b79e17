/*
 * Room's concrete database. createOpenHelper puts InternalDatabaseDelegate behind a RoomOpenHelper
 * that carries the schema's identity hash. The invalidation tracker ties each view to the table it
 * reads, so observers of a view hear about writes to that table. clearAllTables empties every
 * table in one transaction, then compacts the file. The static accessors give the delegate the
 * base class's callback list and let it set the opened database.
 */
package com.belrorix.intelligence.musics.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InternalDatabase_Impl extends InternalDatabase {

    private volatile MusicDaoImpl dao;

    /**
     * All three return the same mCallbacks list, because RoomDatabase keeps one callback list for
     * create, open and destructive-migration events.
     */
    static List getCreateCallbacks(InternalDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List getOpenCallbacks(InternalDatabase_Impl db) {
        return db.mCallbacks;
    }

    static List getDestructiveMigrationCallbacks(InternalDatabase_Impl db) {
        return db.mCallbacks;
    }

    /**
     * Stores the opened database in the base class's protected mDatabase field, which this static
     * method makes reachable from outside the subclass.
     */
    static void setDatabase(InternalDatabase_Impl db, SupportSQLiteDatabase database) {
        db.mDatabase = database;
    }

    // Widened so that InternalDatabaseDelegate.onOpen can call it.
    @Override
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        super.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Room compares this hash with the one stored in the database file when it opens, and
        // refuses to open the file if they differ.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new InternalDatabaseDelegate(this), "8db3d5731dbcc716a90427d4dde63c66");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openHelper).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, Set<String>> viewTables = new HashMap<>(3);
        // A write to song_artist_map also notifies observers of the sorted_song_artist_map view;
        // the next two lines do the same for the album and playlist maps.
        viewTables.put("sorted_song_artist_map", new HashSet<>(Collections.singletonList("song_artist_map")));
        viewTables.put("sorted_song_album_map", new HashSet<>(Collections.singletonList("song_album_map")));
        viewTables.put("playlist_song_map_preview", new HashSet<>(Collections.singletonList("playlist_song_map")));
        // The empty map means no table is tracked under a shadow table name.
        return new InvalidationTracker(this, new HashMap<>(0), viewTables, "song", "artist", "album", "playlist",
                "song_artist_map", "song_album_map", "album_artist_map", "playlist_song_map", "search_history",
                "format", "lyrics", "event", "related_song_map");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Foreign keys off first: with them on, the deletes fail on linked rows.
            db.execSQL("PRAGMA foreign_keys = FALSE");
            // All deletes share one transaction: if any of them throws, setTransactionSuccessful
            // is skipped and endTransaction rolls them all back.
            beginTransaction();
            for (String table : Arrays.asList("song", "artist", "album", "playlist", "song_artist_map", "song_album_map",
                    "album_artist_map", "playlist_song_map", "search_history", "format", "lyrics", "event", "related_song_map")) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Restored in finally, so a failed delete does not leave foreign-key checks switched
            // off.
            db.execSQL("PRAGMA foreign_keys = TRUE");
            // A full checkpoint moves the write-ahead log into the main file, so that VACUUM can
            // then shrink it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped while a caller's
            // outer transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // An empty map: no type converters have to be supplied when the database is built.
        return new HashMap<>();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    // The four automatic steps, in the only order that works (see SongDatabaseMigration); the
    // version numbers are not in the first commit and are assumed to end at 12.
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Each step raises the version by one, so a file at version 8 runs all four steps and a
        // file at version 11 runs only the last.
        return Arrays.asList(new SongDatabaseMigration(8, 9, 0), new SongDatabaseMigration(9, 10, 1),
                new SongDatabaseMigration(10, 11, 2), new SongDatabaseMigration(11, 12, 3));
    }

    @Override
    public MusicDaoImpl getDao() {
        // Double-checked locking: the volatile field makes the finished DAO visible to other
        // threads, and the second check inside the lock stops two threads that both saw null from
        // each building a DAO.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new MusicDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
