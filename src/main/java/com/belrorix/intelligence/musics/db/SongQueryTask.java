/*
 * Turns the rows of one prepared Room query into the app's entity and relation objects, with an
 * integer kind choosing which row shape call() expects and what it builds. Kinds that carry
 * related data read the cursor twice inside a database transaction. The first pass gathers keys
 * into ArrayMaps, the DAO's fetch methods load the related rows for all those keys, and the cursor
 * is rewound. The second pass then builds each result from its row plus the map entries.
 * Single-table kinds read once and return a list, one object or null, or a count. The task holds
 * its query until finalize() releases it.
 */
package com.belrorix.intelligence.musics.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.belrorix.intelligence.musics.db.entities.*;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() is declared to return Object because the result type depends on queryKind. Most kinds
 * return an ArrayList, the one-row kinds return a single entity or null, and kind 5 returns an
 * Integer, so callers must cast to the type their kind yields.
 */
public final class SongQueryTask implements Callable {
   /**
    * Prepared statement with its arguments already bound. Each branch of call() runs it exactly
    * once through DBUtil.query and leaves releasing it to finalize().
    */
   public final RoomSQLiteQuery query;
   /**
    * Supplies the database handle and the relation loaders, fetchArtistsForSongs,
    * fetchAlbumsForSongs, fetchSongsForAlbums, fetchArtistsForAlbums, fetchSongsForArtists and
    * fetchSongDetails, that fill the ArrayMaps built here.
    */
   public final MusicDaoImpl dao;
   /**
    * Selects the branch in call(). Values 0 to 24 have their own cases, and any other value,
    * negative ones included, falls to the search-history default.
    */
   public final int queryKind;

   /**
    * Kind 6. Maps song rows to FavouriteSong objects, each pairing a SongEntity with its artists
    * list and its album, in cursor order; the code is the same as the inline code for kinds 0 to
    * 4.
    */
   private final Object loadSongsWithAlbums() {
      MusicDaoImpl dao = this.dao;
      // The main query and both relation fetches run inside one transaction, so the song rows and
      // the artist and album rows read for them come from the same database state.
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList songs;
      try {
         // The true flag permits DBUtil to copy the result. It is passed on every path here that
         // walks the cursor twice and fetches relations, while the single-table paths pass false.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            // getColumnIndexOrThrow throws if the result lacks the named column, so the query must
            // select all nine song columns; their order is free because every read goes through
            // these indexes.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            // Both maps are keyed by song id: artistsBySong starts each id with an empty list and
            // albumBySong with a null placeholder, and the fetch calls below fill them in.
            ArrayMap artistsBySong = new ArrayMap();
            ArrayMap albumBySong = new ArrayMap();

            // First pass collects the song ids whose relations are loaded in bulk.
            while(cursor.moveToNext()) {
               // Reading the id from each row collects the full set of song ids before any
               // relation query runs.
               String songId = cursor.getString(idIndex);
               // The containsKey check keeps the first list when an id repeats, so rows with ids
               // A, B, A leave two keys, and both A rows later share one list object.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               // A repeated id just rewrites the null placeholder, so each id appears once as a
               // key.
               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Rewinds to before the first row. Without it, the second loop's first moveToNext
            // would return false and the list would come back empty.
            cursor.moveToPosition(-1);
            // Relations are loaded once for the whole id set rather than once per row; both calls
            // must finish before the second pass reads the maps.
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // Presized to the row count, because the second pass adds exactly one FavouriteSong
            // per row, duplicate ids included.
            songs = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               // thumbnailUrl, albumId and albumName may be SQL NULL and stay null; id and title
               // are read with no null check.
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               // Any non-zero stored integer counts as liked: 1 or 5 gives true, and only 0 gives
               // false.
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               // A NULL inLibrary column passes null to TimeConverters.fromTimestamp, and the
               // result goes into SongEntity unchecked, unlike the required lastUpdateTime in the
               // album methods.
               LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                     : Long.valueOf(cursor.getLong(inLibraryIndex)));
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               // Lookups use the id re-read from the current row. A song that appears twice in the
               // cursor gets the same artists list and album object both times.
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               songs.add(new FavouriteSong(song, artists, album));
            }

            // Marked successful only after every row is built. If mapping throws, the finally
            // blocks close the cursor and end the transaction without this mark, and the exception
            // reaches the caller.
            database.setTransactionSuccessful();
         } finally {
            // The cursor closes in the inner finally, before the transaction ends in the outer
            // one.
            cursor.close();
         }
      } finally {
         // Runs whether the body succeeded or threw, including a failure inside DBUtil.query
         // itself, so the transaction begun above is ended on every path.
         database.endTransaction();
      }

      return songs;
   }

   /**
    * Kind 8. Uses the same two-pass song mapping as loadSongsWithAlbums, so what it returns is
    * decided only by the query the task holds.
    */
   private final Object loadSongsWithArtists() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      // Transaction scope covers the query and both fetches; see loadSongsWithAlbums for the
      // reason.
      database.beginTransaction();

      ArrayList songs;
      try {
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            // Same pair of song-id maps as the other song methods: empty artist lists and null
            // album placeholders.
            ArrayMap artistsBySong = new ArrayMap();
            ArrayMap albumBySong = new ArrayMap();

            while(cursor.moveToNext()) {
               String songId = cursor.getString(idIndex);
               // Guarding with containsKey stops a repeated song id from swapping in a fresh list.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Rewind before the second pass; the fetches in between query the database through the
            // dao, not through this cursor.
            cursor.moveToPosition(-1);
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // One result per row, so the capacity equals getCount().
            songs = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               // Stored integer to boolean: non-zero is true.
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                     : Long.valueOf(cursor.getLong(inLibraryIndex)));
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               // Results for rows with the same id share these relation objects.
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               songs.add(new FavouriteSong(song, artists, album));
            }

            // Only reached after the second pass completes without an exception.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return songs;
   }

   /**
    * Kind 16. Reads at most one FormatEntity from the first row, with no transaction because
    * nothing else is queried, and returns null when the query yields no rows.
    */
   private final Object loadAudioFormat() {
      InternalDatabase_Impl database = this.dao.database;
      RoomSQLiteQuery query = this.query;
      // Starts as null and stays null when the loudnessDb column is NULL, so a missing loudness
      // reaches FormatEntity as null rather than 0.0.
      Double loudnessDb = null;
      // Remains null unless moveToFirst succeeds; this is the value returned for an empty result.
      Object format = null;
      // Passes false for the copy flag because the cursor is read only once, on a single row.
      Cursor cursor = DBUtil.query(database, query, false, null);

      try {
         // All eight columns must be present in the result or getColumnIndexOrThrow throws before
         // any row is read.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int itagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "itag");
         int mimeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType");
         int codecsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "codecs");
         int bitrateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitrate");
         int sampleRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sampleRate");
         int contentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
         int loudnessDbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loudnessDb");
         // Only the first row is used; any further rows are ignored.
         if (cursor.moveToFirst()) {
            String id = cursor.getString(idIndex);
            int itag = cursor.getInt(itagIndex);
            String mimeType = cursor.getString(mimeTypeIndex);
            String codecs = cursor.getString(codecsIndex);
            int bitrate = cursor.getInt(bitrateIndex);
            // sampleRate is boxed so that a NULL column stays null; it is the only integer column
            // in this row that can be null.
            Integer sampleRate = cursor.isNull(sampleRateIndex) ? null
                  : Integer.valueOf(cursor.getInt(sampleRateIndex));
            long contentLength = cursor.getLong(contentLengthIndex);
            if (!cursor.isNull(loudnessDbIndex)) {
               // Auto-boxes the double into the Double declared above.
               loudnessDb = cursor.getDouble(loudnessDbIndex);
            }

            // Constructor order is id, itag, mimeType, codecs, bitrate, sampleRate, contentLength,
            // loudnessDb, matching the column reads above.
            format = new FormatEntity(id, itag, mimeType, codecs, bitrate, sampleRate, contentLength, loudnessDb);
         }
      } finally {
         // The cursor closes whether or not a row was found or a read threw.
         cursor.close();
      }

      return format;
   }

   /**
    * Kind 9. Same song-row mapping as the other FavouriteSong loaders, run inside a transaction.
    */
   private final Object loadSongsWithAlbumList() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList songs;
      try {
         // Copy flag true, as on the other two-pass paths.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            ArrayMap artistsBySong = new ArrayMap();
            // Keyed by song id; values start null and are set by fetchAlbumsForSongs.
            ArrayMap albumBySong = new ArrayMap();

            while(cursor.moveToNext()) {
               String songId = cursor.getString(idIndex);
               // Skips ids already present so repeated rows keep one shared list.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Rewinds so the mapping loop starts again at row 0.
            cursor.moveToPosition(-1);
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // The result has one entry per cursor row.
            songs = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               // inLibrary is optional here: a NULL column goes to the converter as null and the
               // result is not checked.
               LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                     : Long.valueOf(cursor.getLong(inLibraryIndex)));
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               // Each FavouriteSong holds the song plus whatever the maps hold for its id after
               // the fetches.
               songs.add(new FavouriteSong(song, artists, album));
            }

            // Success is marked only after the full list is built.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return songs;
   }

   /**
    * Kind 13. Builds one AlbumSummaryWithCount per row from an ArtistEntity (id, name,
    * thumbnailUrl, lastUpdateTime, bookmarkedAt) and the row's songCount. It reads the cursor once
    * and fetches no relations, yet still wraps the read in a transaction.
    */
   private final Object loadAlbumsWithDates() {
      RoomDatabase database = this.dao.database;
      database.beginTransaction();

      ArrayList summaries;
      try {
         // false: single pass, no related fetches.
         Cursor cursor = DBUtil.query(database, this.query, false, null);
         try {
            // The query must select all six columns, songCount included, or getColumnIndexOrThrow
            // throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            // Presized to the row count; one summary per row.
            summaries = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // songCount is read first, but the read order does not matter because every read
               // goes through a column index.
               int songCount = cursor.getInt(songCountIndex);
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               // A NULL lastUpdateTime column passes null into the converter.
               LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                     : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
               // lastUpdateTime is required. A null conversion result aborts the whole load with
               // IllegalStateException, the cursor closes, the transaction ends unmarked, and no
               // partial list is returned.
               if (lastUpdateTime == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               // bookmarkedAt is optional and may be null; it has no check.
               LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(cursor.isNull(bookmarkedAtIndex) ? null
                     : Long.valueOf(cursor.getLong(bookmarkedAtIndex)));
               // Constructor order is id, name, thumbnailUrl, lastUpdateTime, bookmarkedAt.
               ArtistEntity summary = new ArtistEntity(id, name, thumbnailUrl, lastUpdateTime, bookmarkedAt);
               summaries.add(new AlbumSummaryWithCount(summary, songCount));
            }

            // Reached only if no row hit the lastUpdateTime check.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return summaries;
   }

   /**
    * Kind 15. Returns one FavouriteSong built from the first row, or null when there are no rows.
    * Relations are still fetched for the ids of every row before the first row is mapped.
    */
   private final Object loadFirstSongWithAlbum() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      Object songDetail;
      try {
         RoomSQLiteQuery query = this.query;
         // Declared before the reads so that it stays null when the inLibrary column is NULL;
         // fromTimestamp then gets null, as in the list methods.
         Long inLibraryTimestamp = null;
         // This null is what the method returns when the cursor is empty.
         songDetail = null;
         // Copy flag true because the cursor is walked twice.
         Cursor cursor = DBUtil.query(database, query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            // Filled from every row, not just the first, because the collecting loop runs over the
            // whole cursor.
            ArrayMap artistsBySong = new ArrayMap();
            ArrayMap albumBySong = new ArrayMap();

            while(cursor.moveToNext()) {
               String songId = cursor.getString(idIndex);
               // Repeated song ids keep a single list.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Resets the cursor after the collecting pass; moveToFirst below then positions on row
            // 0.
            cursor.moveToPosition(-1);
            // Both fetches finish before the first row is mapped, so the lookups below see their
            // results.
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // moveToFirst returns false for an empty result, which leaves songDetail null.
            if (cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               if (!cursor.isNull(inLibraryIndex)) {
                  // Auto-boxes into the Long declared before the cursor was opened.
                  inLibraryTimestamp = cursor.getLong(inLibraryIndex);
               }

               LocalDateTime inLibrary = TimeConverters.fromTimestamp(inLibraryTimestamp);
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               // Looks up relations by the first row's id.
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               songDetail = new FavouriteSong(song, artists, album);
            }

            // Marked successful on both the found and the empty path.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      // Either a FavouriteSong or null.
      return songDetail;
   }

   /**
    * Kind 10. Same two-pass FavouriteSong mapping, with relations fetched in bulk between the
    * passes.
    */
   private final Object loadSongsWithPlayback() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList songs;
      try {
         // Copy flag true for the two-pass read.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            // One entry per distinct song id; each starts as an empty list.
            ArrayMap artistsBySong = new ArrayMap();
            ArrayMap albumBySong = new ArrayMap();

            while(cursor.moveToNext()) {
               String songId = cursor.getString(idIndex);
               // A song id seen before keeps its existing list.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Without this rewind the second loop would produce nothing.
            cursor.moveToPosition(-1);
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // Capacity matches the rows, since duplicates still each yield a result.
            songs = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               // 0 maps to false and any other value to true.
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                     : Long.valueOf(cursor.getLong(inLibraryIndex)));
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               // Rows keep cursor order in the list.
               songs.add(new FavouriteSong(song, artists, album));
            }

            // Only set once every row is mapped.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return songs;
   }

   /**
    * Kind 24. Builds HistoryItem objects that pair an EventEntity from each row with the
    * FavouriteSong for its songId, all loaded in one call to dao.fetchSongDetails.
    */
   private final Object loadPlaylistEntries() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList entries;
      try {
         // Copy flag true because the cursor is read twice with a fetch in between.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            // The query must return id, songId, timestamp and playTime.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playTime");
            // Keyed by the row's songId, not its own id, because the details belong to songs.
            ArrayMap songDetailsById = new ArrayMap();

            while(cursor.moveToNext()) {
               // Only null placeholders are stored, so rows for the same song collapse into one
               // key: songIds X, Y, X give two keys but three HistoryItems later.
               songDetailsById.put(cursor.getString(songIdIndex), null);
            }

            // Rewinds before building the entries.
            cursor.moveToPosition(-1);
            // One bulk load for all referenced songs; what each key holds afterwards is whatever
            // this call puts there.
            dao.fetchSongDetails(songDetailsById);
            // One HistoryItem per row.
            entries = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // The event id is read as a long.
               long id = cursor.getLong(idIndex);
               String songId = cursor.getString(songIdIndex);
               // A NULL timestamp column passes null into the converter.
               LocalDateTime timestamp = TimeConverters.fromTimestamp(cursor.isNull(timestampIndex) ? null
                     : Long.valueOf(cursor.getLong(timestampIndex)));
               // timestamp is required. A null result throws IllegalStateException, the cursor
               // closes, the transaction ends unmarked, and no entries are returned.
               if (timestamp == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               long playTime = cursor.getLong(playTimeIndex);
               // Constructor order is id, songId, timestamp, playTime.
               EventEntity entry = new EventEntity(id, songId, timestamp, playTime);
               // Null if fetchSongDetails left the placeholder for this songId; the HistoryItem is
               // built either way.
               FavouriteSong songDetail = (FavouriteSong)songDetailsById.get(cursor.getString(songIdIndex));
               entries.add(new HistoryItem(entry, songDetail));
            }

            // Marked successful only after every entry is built.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return entries;
   }

   /**
    * Kind 19. Single-row form of the summary mapping: it returns an AlbumSummaryWithCount for the
    * first row or null, with no transaction because nothing else is queried.
    */
   private final Object loadFirstAlbumSummary() {
      InternalDatabase_Impl database = this.dao.database;
      RoomSQLiteQuery query = this.query;
      // Stays null when bookmarkedAt is NULL, so the converter gets null.
      Long bookmarkedAtTimestamp = null;
      // The value returned when the query has no rows.
      Object summaryWithCount = null;
      // false: one read, no relation fetches.
      Cursor cursor = DBUtil.query(database, query, false, null);

      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
         int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
         int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
         int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
         // Only the first row matters; the rest are ignored.
         if (cursor.moveToFirst()) {
            int songCount = cursor.getInt(songCountIndex);
            String id = cursor.getString(idIndex);
            String name = cursor.getString(nameIndex);
            String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
            LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                  : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
            // Required timestamp: a null conversion throws and the cursor still closes in the
            // finally block.
            if (lastUpdateTime == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
            }

            if (!cursor.isNull(bookmarkedAtIndex)) {
               // Boxed into the Long declared before the cursor was opened.
               bookmarkedAtTimestamp = cursor.getLong(bookmarkedAtIndex);
            }

            LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(bookmarkedAtTimestamp);
            // Same constructor order as the list form: id, name, thumbnailUrl, lastUpdateTime,
            // bookmarkedAt.
            ArtistEntity summary = new ArtistEntity(id, name, thumbnailUrl, lastUpdateTime, bookmarkedAt);
            // songCount comes straight from the row.
            summaryWithCount = new AlbumSummaryWithCount(summary, songCount);
         }
      } finally {
         // Closed on every path, whether or not a row was found.
         cursor.close();
      }

      return summaryWithCount;
   }

   /**
    * Kind 14. Builds an AlbumWithSongs per row: an AlbumEntity from nine columns plus the song
    * list fetched for its id by dao.fetchSongsForAlbums.
    */
   private final Object loadAlbumsWithSongs() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList albums;
      try {
         // Copy flag true for the two-pass read.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int themeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
            // Keyed by album id; each id gets an empty list before the fetch.
            ArrayMap songsByAlbum = new ArrayMap();

            while(cursor.moveToNext()) {
               String albumId = cursor.getString(idIndex);
               // A repeated album id keeps its first list, so both rows share it.
               if (!songsByAlbum.containsKey(albumId)) {
                  songsByAlbum.put(albumId, new ArrayList());
               }
            }

            // Rewinds so the building pass starts from row 0.
            cursor.moveToPosition(-1);
            // Loads songs for all collected album ids at once.
            dao.fetchSongsForAlbums(songsByAlbum);
            // One AlbumWithSongs per row.
            albums = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               // year and themeColor are boxed so that NULL stays null; songCount and duration are
               // read as primitives.
               Integer year = cursor.isNull(yearIndex) ? null
                     : Integer.valueOf(cursor.getInt(yearIndex));
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               Integer themeColor = cursor.isNull(themeColorIndex) ? null
                     : Integer.valueOf(cursor.getInt(themeColorIndex));
               int songCount = cursor.getInt(songCountIndex);
               int duration = cursor.getInt(durationIndex);
               LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                     : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
               // lastUpdateTime is required; a null result throws and aborts the whole list.
               if (lastUpdateTime == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(cursor.isNull(bookmarkedAtIndex) ? null
                     : Long.valueOf(cursor.getLong(bookmarkedAtIndex)));
               // Argument order is id, title, year, thumbnailUrl, themeColor, songCount, duration,
               // lastUpdateTime, bookmarkedAt, matching the column reads.
               AlbumEntity album = new AlbumEntity(id, title, year, thumbnailUrl, themeColor, songCount, duration, lastUpdateTime, bookmarkedAt);
               // Looks up the list by the id re-read from the current row.
               ArrayList songs = (ArrayList)songsByAlbum.get(cursor.getString(idIndex));
               albums.add(new AlbumWithSongs(album, songs));
            }

            // Reached only when every row passed the required-timestamp check.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return albums;
   }

   /**
    * Kind 11. The same FavouriteSong list mapping as kinds 0 to 4 and 6; only the held query sets
    * what it returns.
    */
   private final Object loadSongsAndAlbums() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList songs;
      try {
         // Copy flag true; this cursor is walked twice.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            ArrayMap artistsBySong = new ArrayMap();
            // Song id to album, filled by fetchAlbumsForSongs.
            ArrayMap albumBySong = new ArrayMap();

            while(cursor.moveToNext()) {
               String songId = cursor.getString(idIndex);
               // Keeps one list per distinct id.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Rewind between the collecting pass and the building pass.
            cursor.moveToPosition(-1);
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // Capacity equals the row count.
            songs = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               // Non-zero is liked.
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                     : Long.valueOf(cursor.getLong(inLibraryIndex)));
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               // Each row yields exactly one result.
               songs.add(new FavouriteSong(song, artists, album));
            }

            // Not reached if any row throws during mapping.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return songs;
   }

   /**
    * Kind 21. Returns one AlbumWithSongs for the first row or null. Songs are fetched for every
    * collected album id before the first row is mapped.
    */
   private final Object loadAlbumWithSongs() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      AlbumWithSongs albumWithSongs;
      try {
         // Copy flag true for the two-pass read.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int themeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
            // Album id to song list, starting empty.
            ArrayMap songsByAlbum = new ArrayMap();

            while(cursor.moveToNext()) {
               String albumId = cursor.getString(idIndex);
               // Repeated ids keep the existing list.
               if (!songsByAlbum.containsKey(albumId)) {
                  songsByAlbum.put(albumId, new ArrayList());
               }
            }

            // Rewinds after the collecting pass.
            cursor.moveToPosition(-1);
            // Must run before the lookup below so the list holds the fetched songs.
            dao.fetchSongsForAlbums(songsByAlbum);
            // An empty cursor skips to the else branch and yields null.
            if (cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               Integer year = cursor.isNull(yearIndex) ? null
                     : Integer.valueOf(cursor.getInt(yearIndex));
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               Integer themeColor = cursor.isNull(themeColorIndex) ? null
                     : Integer.valueOf(cursor.getInt(themeColorIndex));
               int songCount = cursor.getInt(songCountIndex);
               int duration = cursor.getInt(durationIndex);
               LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                     : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
               // A null lastUpdateTime throws even for this single-row result.
               if (lastUpdateTime == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(cursor.isNull(bookmarkedAtIndex) ? null
                     : Long.valueOf(cursor.getLong(bookmarkedAtIndex)));
               AlbumEntity album = new AlbumEntity(id, title, year, thumbnailUrl, themeColor, songCount, duration, lastUpdateTime, bookmarkedAt);
               // The first row's song list.
               ArrayList songs = (ArrayList)songsByAlbum.get(cursor.getString(idIndex));
               albumWithSongs = new AlbumWithSongs(album, songs);
            } else {
               // No row: the method returns null, and the transaction is still marked successful.
               albumWithSongs = null;
            }

            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return albumWithSongs;
   }

   /**
    * Kind 22. Like loadAlbumWithSongs but also fetches artists, returning an
    * AlbumWithSongsAndArtists for the first row or null.
    */
   private final Object loadAlbumWithSongsAndArtists() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      AlbumWithSongsAndArtists albumWithSongsAndArtists;
      try {
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int themeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
            // Two maps with the same album-id keys: one for songs, one for artists.
            ArrayMap songsByAlbum = new ArrayMap();
            ArrayMap artistsByAlbum = new ArrayMap();

            while(cursor.moveToNext()) {
               String albumId = cursor.getString(idIndex);
               // Empty song list per distinct album id.
               if (!songsByAlbum.containsKey(albumId)) {
                  songsByAlbum.put(albumId, new ArrayList());
               }

               // Reads the same id column again, so both maps get the same keys.
               String artistAlbumId = cursor.getString(idIndex);
               // Empty artist list per distinct album id.
               if (!artistsByAlbum.containsKey(artistAlbumId)) {
                  artistsByAlbum.put(artistAlbumId, new ArrayList());
               }
            }

            // Rewind before the fetches and the first-row read.
            cursor.moveToPosition(-1);
            dao.fetchSongsForAlbums(songsByAlbum);
            // Runs after the song fetch, still inside the same transaction.
            dao.fetchArtistsForAlbums(artistsByAlbum);
            // False on an empty result, which gives null.
            if (cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               Integer year = cursor.isNull(yearIndex) ? null
                     : Integer.valueOf(cursor.getInt(yearIndex));
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               Integer themeColor = cursor.isNull(themeColorIndex) ? null
                     : Integer.valueOf(cursor.getInt(themeColorIndex));
               int songCount = cursor.getInt(songCountIndex);
               int duration = cursor.getInt(durationIndex);
               LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                     : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
               // Required timestamp check, as in the other album loaders.
               if (lastUpdateTime == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(cursor.isNull(bookmarkedAtIndex) ? null
                     : Long.valueOf(cursor.getLong(bookmarkedAtIndex)));
               AlbumEntity album = new AlbumEntity(id, title, year, thumbnailUrl, themeColor, songCount, duration, lastUpdateTime, bookmarkedAt);
               ArrayList songs = (ArrayList)songsByAlbum.get(cursor.getString(idIndex));
               ArrayList artists = (ArrayList)artistsByAlbum.get(cursor.getString(idIndex));
               // Constructor order is album, songs, artists.
               albumWithSongsAndArtists = new AlbumWithSongsAndArtists(album, songs, artists);
            } else {
               // Returned when the query has no rows.
               albumWithSongsAndArtists = null;
            }

            // Marked successful whether or not a row was found.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return albumWithSongsAndArtists;
   }

   /**
    * Kind 23. Builds ArtistWithSongs per row from a PlaylistEntity of id, name and browseId, the
    * row's songCount, and the song list fetched by id through dao.fetchSongsForArtists.
    */
   private final Object loadArtists() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList artists;
      try {
         // Copy flag true because of the two-pass read.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            // The query must return id, name, browseId and songCount.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int browseIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "browseId");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            // Keyed by the row id, with an empty list per id before the fetch.
            ArrayMap songsByArtist = new ArrayMap();

            while(cursor.moveToNext()) {
               String artistId = cursor.getString(idIndex);
               // A duplicate id keeps its first list.
               if (!songsByArtist.containsKey(artistId)) {
                  songsByArtist.put(artistId, new ArrayList());
               }
            }

            // Rewinds after collecting ids.
            cursor.moveToPosition(-1);
            // One bulk fetch for all ids.
            dao.fetchSongsForArtists(songsByArtist);
            // One result per row.
            artists = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               // songCount comes from the row itself, not from the size of the fetched list.
               int songCount = cursor.getInt(songCountIndex);
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               // browseId may be NULL and stays null.
               String browseId = cursor.isNull(browseIdIndex) ? null : cursor.getString(browseIdIndex);
               // Constructor order is id, name, browseId.
               PlaylistEntity artist = new PlaylistEntity(id, name, browseId);
               ArrayList songs = (ArrayList)songsByArtist.get(cursor.getString(idIndex));
               // Constructor order is entity, songCount, songs.
               artists.add(new ArtistWithSongs(artist, songCount, songs));
            }

            // Set only after every row is mapped.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return artists;
   }

   // Runs the query shape selected by queryKind and maps its rows.
   @Override
   public final Object call() {
      // Every case returns, so no case falls through. Kinds 0 to 5, 7, 17 and the default are
      // written inline; the rest call private helpers.
      switch(this.queryKind) {
      // Kinds 0 to 4 each open a transaction, map song rows to FavouriteSong objects with artists
      // and album, and return the list. Their code is the same, so only the query the task holds
      // makes their results differ.
      case 0:
         {
            MusicDaoImpl dao = this.dao;
            RoomDatabase database = dao.database;
            // One transaction around the main query and both relation fetches.
            database.beginTransaction();

            ArrayList songs;
            try {
               // true lets DBUtil copy the result, as on every two-pass path here.
               Cursor cursor = DBUtil.query(database, this.query, true, null);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                  int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                  int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                  int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                  int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
                  int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                  int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
                  int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
                  // Song id to artist list, starting with an empty list per id.
                  ArrayMap artistsBySong = new ArrayMap();
                  ArrayMap albumBySong = new ArrayMap();

                  while(cursor.moveToNext()) {
                     String songId = cursor.getString(idIndex);
                     // A repeated song id keeps its first list.
                     if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList());
                     }

                     // A null placeholder per id; repeats overwrite it.
                     albumBySong.put(cursor.getString(idIndex), null);
                  }

                  // Rewind, or the building loop below sees no rows.
                  cursor.moveToPosition(-1);
                  // Relations for all ids are loaded before any FavouriteSong is built.
                  dao.fetchArtistsForSongs(artistsBySong);
                  dao.fetchAlbumsForSongs(albumBySong);
                  // Sized to the row count.
                  songs = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     String id = cursor.getString(idIndex);
                     String title = cursor.getString(titleIndex);
                     int duration = cursor.getInt(durationIndex);
                     String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                           : cursor.getString(thumbnailUrlIndex);
                     String albumId = cursor.isNull(albumIdIndex) ? null
                           : cursor.getString(albumIdIndex);
                     String albumName = cursor.isNull(albumNameIndex) ? null
                           : cursor.getString(albumNameIndex);
                     // For example, a stored 1 gives true and 0 gives false.
                     boolean liked = cursor.getInt(likedIndex) != 0;
                     long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
                     // A NULL column passes null to the converter; the result is not checked.
                     LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                           : Long.valueOf(cursor.getLong(inLibraryIndex)));
                     SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
                     ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
                     AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
                     // The list keeps cursor order.
                     songs.add(new FavouriteSong(song, artists, album));
                  }

                  // Marked successful only after all rows are mapped.
                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               // Ends the transaction on success or failure.
               database.endTransaction();
            }

            return songs;
         }
      // Same mapping as case 0.
      case 1:
         {
            MusicDaoImpl dao = this.dao;
            RoomDatabase database = dao.database;
            database.beginTransaction();

            ArrayList songs;
            try {
               // Copy flag true for the two-pass walk.
               Cursor cursor = DBUtil.query(database, this.query, true, null);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                  int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                  int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                  int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                  int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
                  int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                  int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
                  int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
                  ArrayMap artistsBySong = new ArrayMap();
                  ArrayMap albumBySong = new ArrayMap();

                  while(cursor.moveToNext()) {
                     String songId = cursor.getString(idIndex);
                     if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList());
                     }

                     albumBySong.put(cursor.getString(idIndex), null);
                  }

                  // Rewind between the passes.
                  cursor.moveToPosition(-1);
                  dao.fetchArtistsForSongs(artistsBySong);
                  dao.fetchAlbumsForSongs(albumBySong);
                  songs = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     String id = cursor.getString(idIndex);
                     String title = cursor.getString(titleIndex);
                     int duration = cursor.getInt(durationIndex);
                     String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                           : cursor.getString(thumbnailUrlIndex);
                     String albumId = cursor.isNull(albumIdIndex) ? null
                           : cursor.getString(albumIdIndex);
                     String albumName = cursor.isNull(albumNameIndex) ? null
                           : cursor.getString(albumNameIndex);
                     boolean liked = cursor.getInt(likedIndex) != 0;
                     long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
                     LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                           : Long.valueOf(cursor.getLong(inLibraryIndex)));
                     SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
                     ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
                     AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
                     // One entry per row, duplicates included.
                     songs.add(new FavouriteSong(song, artists, album));
                  }

                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               database.endTransaction();
            }

            return songs;
         }
      // Same mapping as case 0.
      case 2:
         {
            MusicDaoImpl dao = this.dao;
            RoomDatabase database = dao.database;
            database.beginTransaction();

            ArrayList songs;
            try {
               // The cursor is copied if needed and walked twice.
               Cursor cursor = DBUtil.query(database, this.query, true, null);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                  int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                  int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                  int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                  int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
                  int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                  int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
                  int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
                  ArrayMap artistsBySong = new ArrayMap();
                  ArrayMap albumBySong = new ArrayMap();

                  while(cursor.moveToNext()) {
                     String songId = cursor.getString(idIndex);
                     if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList());
                     }

                     albumBySong.put(cursor.getString(idIndex), null);
                  }

                  // Rewind so the second pass starts at row 0.
                  cursor.moveToPosition(-1);
                  dao.fetchArtistsForSongs(artistsBySong);
                  dao.fetchAlbumsForSongs(albumBySong);
                  songs = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     String id = cursor.getString(idIndex);
                     String title = cursor.getString(titleIndex);
                     int duration = cursor.getInt(durationIndex);
                     String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                           : cursor.getString(thumbnailUrlIndex);
                     String albumId = cursor.isNull(albumIdIndex) ? null
                           : cursor.getString(albumIdIndex);
                     String albumName = cursor.isNull(albumNameIndex) ? null
                           : cursor.getString(albumNameIndex);
                     boolean liked = cursor.getInt(likedIndex) != 0;
                     long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
                     LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                           : Long.valueOf(cursor.getLong(inLibraryIndex)));
                     SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
                     ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
                     AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
                     // Results rows with the same id share relation objects.
                     songs.add(new FavouriteSong(song, artists, album));
                  }

                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               database.endTransaction();
            }

            return songs;
         }
      // Same mapping as case 0.
      case 3:
         {
            MusicDaoImpl dao = this.dao;
            RoomDatabase database = dao.database;
            database.beginTransaction();

            ArrayList songs;
            try {
               // Copy flag true.
               Cursor cursor = DBUtil.query(database, this.query, true, null);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                  int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                  int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                  int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                  int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
                  int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                  int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
                  int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
                  ArrayMap artistsBySong = new ArrayMap();
                  ArrayMap albumBySong = new ArrayMap();

                  while(cursor.moveToNext()) {
                     String songId = cursor.getString(idIndex);
                     if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList());
                     }

                     albumBySong.put(cursor.getString(idIndex), null);
                  }

                  // Rewind after collecting ids.
                  cursor.moveToPosition(-1);
                  dao.fetchArtistsForSongs(artistsBySong);
                  dao.fetchAlbumsForSongs(albumBySong);
                  songs = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     String id = cursor.getString(idIndex);
                     String title = cursor.getString(titleIndex);
                     int duration = cursor.getInt(durationIndex);
                     String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                           : cursor.getString(thumbnailUrlIndex);
                     String albumId = cursor.isNull(albumIdIndex) ? null
                           : cursor.getString(albumIdIndex);
                     String albumName = cursor.isNull(albumNameIndex) ? null
                           : cursor.getString(albumNameIndex);
                     boolean liked = cursor.getInt(likedIndex) != 0;
                     long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
                     LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                           : Long.valueOf(cursor.getLong(inLibraryIndex)));
                     SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
                     ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
                     AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
                     // One FavouriteSong per row.
                     songs.add(new FavouriteSong(song, artists, album));
                  }

                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               database.endTransaction();
            }

            return songs;
         }
      // Same mapping as case 0.
      case 4:
         {
            MusicDaoImpl dao = this.dao;
            RoomDatabase database = dao.database;
            database.beginTransaction();

            ArrayList songs;
            try {
               // Copy flag true.
               Cursor cursor = DBUtil.query(database, this.query, true, null);
               try {
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                  int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                  int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                  int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
                  int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
                  int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                  int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
                  int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
                  ArrayMap artistsBySong = new ArrayMap();
                  ArrayMap albumBySong = new ArrayMap();

                  while(cursor.moveToNext()) {
                     String songId = cursor.getString(idIndex);
                     if (!artistsBySong.containsKey(songId)) {
                        artistsBySong.put(songId, new ArrayList());
                     }

                     albumBySong.put(cursor.getString(idIndex), null);
                  }

                  // Rewind before the building pass.
                  cursor.moveToPosition(-1);
                  dao.fetchArtistsForSongs(artistsBySong);
                  dao.fetchAlbumsForSongs(albumBySong);
                  songs = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     String id = cursor.getString(idIndex);
                     String title = cursor.getString(titleIndex);
                     int duration = cursor.getInt(durationIndex);
                     String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null
                           : cursor.getString(thumbnailUrlIndex);
                     String albumId = cursor.isNull(albumIdIndex) ? null
                           : cursor.getString(albumIdIndex);
                     String albumName = cursor.isNull(albumNameIndex) ? null
                           : cursor.getString(albumNameIndex);
                     boolean liked = cursor.getInt(likedIndex) != 0;
                     long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
                     LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                           : Long.valueOf(cursor.getLong(inLibraryIndex)));
                     SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
                     ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
                     AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
                     // Appends in cursor order.
                     songs.add(new FavouriteSong(song, artists, album));
                  }

                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               database.endTransaction();
            }

            return songs;
         }
      // Kind 5 returns a single Integer taken from the first column of the first row.
      case 5:
         {
            // No transaction and no column-name lookup; only column 0 is used.
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            try {
               // An empty result gives 0 rather than null, so this kind returns an Integer on
               // every path that does not throw.
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
            } finally {
               cursor.close();
            }
         }
      // Kinds 6 and 8 to 12 delegate to helpers that perform the same FavouriteSong mapping as
      // kinds 0 to 4.
      case 6:
         return this.loadSongsWithAlbums();
      // Kind 7 builds PlaylistSong objects, each pairing a row's playlist-to-song link with the
      // FavouriteSong for its songId.
      case 7:
         {
            MusicDaoImpl dao = this.dao;
            RoomDatabase database = dao.database;
            database.beginTransaction();

            ArrayList playlistSongs;
            try {
               // Copy flag true because the cursor is walked twice with a fetch in between.
               Cursor cursor = DBUtil.query(database, this.query, true, null);
               try {
                  // The query must return id, playlistId, songId and position.
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
                  int songIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songId");
                  int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
                  // Keyed by songId; values start null until fetchSongDetails runs.
                  ArrayMap songDetailsById = new ArrayMap();

                  while(cursor.moveToNext()) {
                     // Repeated songIds collapse into one key, but each row still gets its own
                     // PlaylistSong later.
                     songDetailsById.put(cursor.getString(songIdIndex), null);
                  }

                  // Rewinds before the building pass.
                  cursor.moveToPosition(-1);
                  // Bulk load of all referenced songs.
                  dao.fetchSongDetails(songDetailsById);
                  playlistSongs = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     // The link id is read as an int, unlike the long id in loadPlaylistEntries.
                     int id = cursor.getInt(idIndex);
                     String playlistId = cursor.getString(playlistIdIndex);
                     String songId = cursor.getString(songIdIndex);
                     int position = cursor.getInt(positionIndex);
                     // Constructor order is id, position, playlistId, songId, which differs from
                     // the column read order above; keep it when changing the reads.
                     PlaylistSongMap songMap = new PlaylistSongMap(id, position, playlistId, songId);
                     // Null if the fetch left the placeholder for this songId.
                     FavouriteSong songDetail = (FavouriteSong)songDetailsById.get(cursor.getString(songIdIndex));
                     playlistSongs.add(new PlaylistSong(songMap, songDetail));
                  }

                  // Reached after every row is mapped.
                  database.setTransactionSuccessful();
               } finally {
                  cursor.close();
               }
            } finally {
               database.endTransaction();
            }

            // One PlaylistSong per row, in cursor order.
            return playlistSongs;
         }
      case 8:
         return this.loadSongsWithArtists();
      case 9:
         return this.loadSongsWithAlbumList();
      case 10:
         return this.loadSongsWithPlayback();
      case 11:
         return this.loadSongsAndAlbums();
      case 12:
         // The helper for kind 12 is defined after the constructor.
         return this.loadSongsWithPlaybackInfo();
      case 13:
         // Kinds 13 and 18 use the same summary mapping, each in its own helper.
         return this.loadAlbumsWithDates();
      case 14:
         // Kinds 14 and 20 both produce AlbumWithSongs lists.
         return this.loadAlbumsWithSongs();
      case 15:
         // Single-row kinds 15, 16, 17, 19, 21 and 22 return null when the query has no rows.
         return this.loadFirstSongWithAlbum();
      case 16:
         return this.loadAudioFormat();
      // Kind 17 reads at most one LyricsEntity from the first row, with no transaction.
      case 17:
         {
            InternalDatabase_Impl database = this.dao.database;
            RoomSQLiteQuery query = this.query;
            LyricsEntity lyrics = null;
            // false: one read only.
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int lyricsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lyrics");
               // Rows after the first are ignored.
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  // The text column is read without a null check.
                  String text = cursor.getString(lyricsIndex);
                  lyrics = new LyricsEntity(id, text);
               }
            } finally {
               cursor.close();
            }

            // null when there was no row.
            return lyrics;
         }
      case 18:
         return this.loadAlbumsSummary();
      case 19:
         return this.loadFirstAlbumSummary();
      case 20:
         return this.loadAlbumsWithSongList();
      case 21:
         return this.loadAlbumWithSongs();
      case 22:
         return this.loadAlbumWithSongsAndArtists();
      case 23:
         return this.loadArtists();
      case 24:
         return this.loadPlaylistEntries();
      // Any kind outside 0 to 24 lands here and reads search history rows into SearchHistory
      // objects.
      default:
         {
            // No transaction; this is a single table read in one pass.
            Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
            ArrayList history;
            try {
               // The query must return id and query columns.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int queryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "query");
               // One SearchHistory per row.
               history = new ArrayList(cursor.getCount());
               while(cursor.moveToNext()) {
                  // The id is read as a long.
                  long id = cursor.getLong(idIndex);
                  String queryText = cursor.getString(queryIndex);
                  history.add(new SearchHistory(id, queryText));
               }
            } finally {
               cursor.close();
            }

            // Empty when there are no rows, not null.
            return history;
         }
      }
   }

   /**
    * Releases the held query when the garbage collector finalizes this task, so the release
    * happens at collection time rather than when call() returns.
    */
   @Override
   public final void finalize() {
      // Every branch, the default included, makes the same release call, so the kind has no effect
      // on what happens here.
      switch(this.queryKind) {
      case 0:
         this.query.release();
         break;
      case 1:
         this.query.release();
         break;
      case 2:
         this.query.release();
         break;
      case 3:
         this.query.release();
         break;
      case 4:
         this.query.release();
         break;
      case 5:
         this.query.release();
         break;
      case 6:
         this.query.release();
         break;
      case 7:
         this.query.release();
         break;
      case 8:
         this.query.release();
         break;
      case 9:
         this.query.release();
         break;
      case 10:
         this.query.release();
         break;
      case 11:
         this.query.release();
         break;
      case 12:
         this.query.release();
         break;
      case 13:
         this.query.release();
         break;
      case 14:
         this.query.release();
         break;
      case 15:
         this.query.release();
         break;
      case 16:
         this.query.release();
         break;
      case 17:
         this.query.release();
         break;
      case 18:
         this.query.release();
         break;
      case 19:
         this.query.release();
         break;
      case 20:
         this.query.release();
         break;
      case 21:
         this.query.release();
         break;
      case 22:
         this.query.release();
         break;
      case 23:
         this.query.release();
         break;
      case 24:
         this.query.release();
         break;
      default:
         // The last branch needs no break.
         this.query.release();
      }

   }

   /**
    * Stores its three arguments without checks. A null dao or query fails only when call() or
    * finalize() dereferences it.
    */
   public SongQueryTask(MusicDaoImpl dao, RoomSQLiteQuery query, int queryKind) {
      this.queryKind = queryKind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Kind 12. The same two-pass FavouriteSong mapping as the other song loaders, inside one
    * transaction.
    */
   private final Object loadSongsWithPlaybackInfo() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList songs;
      try {
         // Copy flag true for the two-pass read.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int albumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumName");
            int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
            int totalPlayTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalPlayTime");
            int inLibraryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inLibrary");
            // Song id to artist list, each id starting with an empty list.
            ArrayMap artistsBySong = new ArrayMap();
            ArrayMap albumBySong = new ArrayMap();

            while(cursor.moveToNext()) {
               String songId = cursor.getString(idIndex);
               // Keeps one list per distinct song id.
               if (!artistsBySong.containsKey(songId)) {
                  artistsBySong.put(songId, new ArrayList());
               }

               albumBySong.put(cursor.getString(idIndex), null);
            }

            // Rewinds so that the mapping loop starts at row 0.
            cursor.moveToPosition(-1);
            dao.fetchArtistsForSongs(artistsBySong);
            dao.fetchAlbumsForSongs(albumBySong);
            // One result per row.
            songs = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               int duration = cursor.getInt(durationIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               String albumId = cursor.isNull(albumIdIndex) ? null : cursor.getString(albumIdIndex);
               String albumName = cursor.isNull(albumNameIndex) ? null : cursor.getString(albumNameIndex);
               // Stored 0 is false; anything else is true.
               boolean liked = cursor.getInt(likedIndex) != 0;
               long totalPlayTime = cursor.getLong(totalPlayTimeIndex);
               LocalDateTime inLibrary = TimeConverters.fromTimestamp(cursor.isNull(inLibraryIndex) ? null
                     : Long.valueOf(cursor.getLong(inLibraryIndex)));
               SongEntity song = new SongEntity(id, title, duration, thumbnailUrl, albumId, albumName, liked, totalPlayTime, inLibrary);
               ArrayList artists = (ArrayList)artistsBySong.get(cursor.getString(idIndex));
               AlbumEntity album = (AlbumEntity)albumBySong.get(cursor.getString(idIndex));
               // Appends in cursor order.
               songs.add(new FavouriteSong(song, artists, album));
            }

            // Marked successful only after all rows are built.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return songs;
   }

   /**
    * Kind 18. Same single-pass summary mapping as loadAlbumsWithDates: an ArtistEntity plus
    * songCount per row, inside a transaction even though no relations are fetched.
    */
   private final Object loadAlbumsSummary() {
      RoomDatabase database = this.dao.database;
      database.beginTransaction();

      ArrayList summaries;
      try {
         // false: one pass, no fetches.
         Cursor cursor = DBUtil.query(database, this.query, false, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            // Presized to the row count.
            summaries = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               int songCount = cursor.getInt(songCountIndex);
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                     : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
               // A null lastUpdateTime result aborts the whole list with IllegalStateException.
               if (lastUpdateTime == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               // bookmarkedAt is optional and is not checked.
               LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(cursor.isNull(bookmarkedAtIndex) ? null
                     : Long.valueOf(cursor.getLong(bookmarkedAtIndex)));
               ArtistEntity summary = new ArtistEntity(id, name, thumbnailUrl, lastUpdateTime, bookmarkedAt);
               summaries.add(new AlbumSummaryWithCount(summary, songCount));
            }

            // Reached only if every row passed the timestamp check.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return summaries;
   }

   /**
    * Kind 20. Same mapping as loadAlbumsWithSongs: each album row is paired with the songs fetched
    * for its id.
    */
   private final Object loadAlbumsWithSongList() {
      MusicDaoImpl dao = this.dao;
      RoomDatabase database = dao.database;
      database.beginTransaction();

      ArrayList albums;
      try {
         // Copy flag true for the two-pass walk.
         Cursor cursor = DBUtil.query(database, this.query, true, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int themeColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "themeColor");
            int songCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "songCount");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdateTime");
            int bookmarkedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookmarkedAt");
            // Album id to song list, starting empty.
            ArrayMap songsByAlbum = new ArrayMap();

            while(cursor.moveToNext()) {
               String albumId = cursor.getString(idIndex);
               // A repeated album id keeps its existing list.
               if (!songsByAlbum.containsKey(albumId)) {
                  songsByAlbum.put(albumId, new ArrayList());
               }
            }

            // Rewinds after collecting album ids.
            cursor.moveToPosition(-1);
            // One bulk song fetch for all albums.
            dao.fetchSongsForAlbums(songsByAlbum);
            albums = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String title = cursor.getString(titleIndex);
               // year and themeColor stay null when their columns are NULL.
               Integer year = cursor.isNull(yearIndex) ? null
                     : Integer.valueOf(cursor.getInt(yearIndex));
               String thumbnailUrl = cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex);
               Integer themeColor = cursor.isNull(themeColorIndex) ? null
                     : Integer.valueOf(cursor.getInt(themeColorIndex));
               int songCount = cursor.getInt(songCountIndex);
               int duration = cursor.getInt(durationIndex);
               LocalDateTime lastUpdateTime = TimeConverters.fromTimestamp(cursor.isNull(lastUpdateTimeIndex) ? null
                     : Long.valueOf(cursor.getLong(lastUpdateTimeIndex)));
               // lastUpdateTime is required; a null result throws and no list is returned.
               if (lastUpdateTime == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
               }

               LocalDateTime bookmarkedAt = TimeConverters.fromTimestamp(cursor.isNull(bookmarkedAtIndex) ? null
                     : Long.valueOf(cursor.getLong(bookmarkedAtIndex)));
               AlbumEntity album = new AlbumEntity(id, title, year, thumbnailUrl, themeColor, songCount, duration, lastUpdateTime, bookmarkedAt);
               // Rows for the same album id share this list.
               ArrayList songs = (ArrayList)songsByAlbum.get(cursor.getString(idIndex));
               albums.add(new AlbumWithSongs(album, songs));
            }

            // Set only after the full list is built.
            database.setTransactionSuccessful();
         } finally {
            cursor.close();
         }
      } finally {
         database.endTransaction();
      }

      return albums;
   }
}
