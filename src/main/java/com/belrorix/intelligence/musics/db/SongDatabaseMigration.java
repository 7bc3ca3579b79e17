/*
 * Applies one of four schema changes to the song database, chosen by the step value rather than by
 * the version pair handed to Room's Migration. Every branch drops the helper views first, makes
 * its table change, and then recreates the views with their SQL. The preconditions differ by step,
 * because each branch expects particular views to exist beforehand.
 */
package com.belrorix.intelligence.musics.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SongDatabaseMigration extends Migration {
    /** Selects which schema change this migration applies. */
    public final int step;

    /**
     * startVersion and endVersion go to Room, while step alone decides which SQL runs, so the
     * caller must keep the two consistent.
     */
    public SongDatabaseMigration(int startVersion, int endVersion, int step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Steps 0, 1 and 2 have explicit cases; any other value, including negatives, falls to
        // default.
        switch (step) {
            case 0:
                // DROP VIEW without IF EXISTS throws if the view is absent, so this step needs
                // both views to exist beforehand.
                database.execSQL("DROP VIEW sorted_song_artist_map");
                database.execSQL("DROP VIEW playlist_song_map_preview");
                // IF NOT EXISTS leaves an existing format table as it is, even if its columns
                // differ.
                database.execSQL("CREATE TABLE IF NOT EXISTS `format` (`id` TEXT NOT NULL, `itag` INTEGER NOT NULL, `mimeType` TEXT NOT NULL, `codecs` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `sampleRate` INTEGER, `contentLength` INTEGER NOT NULL, `loudnessDb` REAL, PRIMARY KEY(`id`))");

                database.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                // The preview view keeps playlist rows whose position is at most 3. With positions
                // 1 to 5, it returns positions 1, 2 and 3 in order.
                database.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");

                break;
            case 1:
                database.execSQL("DROP VIEW sorted_song_artist_map");
                database.execSQL("DROP VIEW playlist_song_map_preview");
                // Adds a lyrics table keyed by id, with one non-null text column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` TEXT NOT NULL, `lyrics` TEXT NOT NULL, PRIMARY KEY(`id`))");

                database.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                database.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
                break;
            case 2:
                database.execSQL("DROP VIEW sorted_song_artist_map");
                database.execSQL("DROP VIEW playlist_song_map_preview");
                // SQLite cannot add foreign keys to an existing table, so the map is rebuilt:
                // create a new table, copy the rows, drop the old table and rename the new one.
                database.execSQL("CREATE TABLE IF NOT EXISTS `_new_song_album_map` (`songId` TEXT NOT NULL, `albumId` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`songId`, `albumId`), FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`albumId`) REFERENCES `album`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Copies only songId, albumId and index; any other columns of the old table go
                // with it when it is dropped.
                database.execSQL("INSERT INTO `_new_song_album_map` (`songId`,`albumId`,`index`) SELECT `songId`,`albumId`,`index` FROM `song_album_map`");
                database.execSQL("DROP TABLE `song_album_map`");
                database.execSQL("ALTER TABLE `_new_song_album_map` RENAME TO `song_album_map`");
                // Indexes are created after the rename because dropping the old table also removed
                // its indexes.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_songId` ON `song_album_map` (`songId`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_song_album_map_albumId` ON `song_album_map` (`albumId`)");

                DBUtil.foreignKeyCheck(database, "song_album_map");
                database.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                // This step creates sorted_song_album_map without dropping it first, so that view
                // must not exist before step 2 runs.
                database.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`");
                database.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");

                break;
            default:
                // Unlike the other steps, default also drops sorted_song_album_map, so it needs
                // the schema left by step 2.
                database.execSQL("DROP VIEW sorted_song_artist_map");
                database.execSQL("DROP VIEW sorted_song_album_map");
                database.execSQL("DROP VIEW playlist_song_map_preview");
                // Each row references song twice, and deleting either song cascades and removes
                // the row.
                database.execSQL("CREATE TABLE IF NOT EXISTS `related_song_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `songId` TEXT NOT NULL, `relatedSongId` TEXT NOT NULL, FOREIGN KEY(`songId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedSongId`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_songId` ON `related_song_map` (`songId`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_related_song_map_relatedSongId` ON `related_song_map` (`relatedSongId`)");

                database.execSQL("CREATE VIEW `sorted_song_artist_map` AS SELECT * FROM song_artist_map ORDER BY position");
                database.execSQL("CREATE VIEW `sorted_song_album_map` AS SELECT * FROM song_album_map ORDER BY `index`");
                database.execSQL("CREATE VIEW `playlist_song_map_preview` AS SELECT * FROM playlist_song_map WHERE position <= 3 ORDER BY position");
        }
    }
}
