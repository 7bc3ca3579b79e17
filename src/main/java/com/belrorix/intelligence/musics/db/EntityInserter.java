/*
 * Binds one entity's fields into a Room insert statement for one of four tables, chosen by
 * tableIndex at construction. Room asks createQuery for the SQL and calls bind for each entity.
 * Both switch on the same index, so the placeholder order in each query must match the 1-based
 * bind positions. Dates pass through TimeConverters.dateToTimestamp, and a null result is bound as
 * SQL NULL. Every query uses INSERT OR IGNORE, so a row that breaks a key or constraint is skipped
 * rather than failing the insert.
 */
package com.belrorix.intelligence.musics.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrorix.intelligence.musics.db.entities.AlbumEntity;
import com.belrorix.intelligence.musics.db.entities.ArtistEntity;
import com.belrorix.intelligence.musics.db.entities.EventEntity;
import com.belrorix.intelligence.musics.db.entities.SongEntity;

public final class EntityInserter extends EntityInsertionAdapter {
	
	public final MusicDaoImpl songDao;
	
	// 0 = event, 1 = song, 2 = artist, anything else = album
	public final int tableIndex;
	
	public EntityInserter(MusicDaoImpl songDao, InternalDatabase_Impl database, int tableIndex) {
		super(database);
		
		this.tableIndex = tableIndex;
		this.songDao = songDao;
	}
	
	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		
		// Each case casts to its table's entity type, so an entity of another type throws
		// ClassCastException.
		switch (this.tableIndex) {
			
			case 0: {
				EventEntity event = (EventEntity)entity;
				// An id of 0 meets the nullif(?, 0) in the query and is stored as NULL.
				statement.bindLong(1, event.id);
				statement.bindString(2, event.songId);
				TimeConverters converters = this.songDao.converters;
				Long stamp = TimeConverters.dateToTimestamp(event.timestamp);
				// A null date gives a null timestamp, which is bound as NULL instead of being
				// unboxed.
				if (stamp == null) {
					statement.bindNull(3);
				} else
					statement.bindLong(3, stamp.longValue());
				
				statement.bindLong(4, event.playTime);
				break;
			}
			
			// Positions 1 to 9 follow the column list of the song query in createQuery.
			case 1: {
				SongEntity song = (SongEntity)entity;
				statement.bindString(1, song.id);
				statement.bindString(2, song.title);
				statement.bindLong(3, song.duration);
				// Nullable columns get bindNull, and bindString is called only when there is a
				// value.
				if (song.thumbnailUrl == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, song.thumbnailUrl);
				}
				
				if (song.albumId == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, song.albumId);
				}
				
				if (song.albumName == null) {
					statement.bindNull(6);
				} else {
					statement.bindString(6, song.albumName);
				}
				
				// SQLite has no boolean type, so liked is stored as 1 or 0.
				statement.bindLong(7, song.liked ? 1 : 0);
				statement.bindLong(8, song.totalPlayTime);
				TimeConverters converters = this.songDao.converters;
				Long stamp = TimeConverters.dateToTimestamp(song.inLibrary);
				if (stamp == null) {
					statement.bindNull(9);
				} else
					statement.bindLong(9, stamp.longValue());
				
				break;
			}
			
			case 2: {
				ArtistEntity artist = (ArtistEntity)entity;
				statement.bindString(1, artist.id);
				statement.bindString(2, artist.name);
				if (artist.thumbnailUrl == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, artist.thumbnailUrl);
				}
				
				TimeConverters converters1 = this.songDao.converters;
				Long stamp = TimeConverters.dateToTimestamp(artist.lastUpdateTime);
				if (stamp == null) {
					statement.bindNull(4);
				} else
					statement.bindLong(4, stamp.longValue());
				
				stamp = TimeConverters.dateToTimestamp(artist.bookmarkedAt);
				if (stamp == null) {
					statement.bindNull(5);
				} else
					statement.bindLong(5, stamp.longValue());
				
				break;
			}
			
			default: {
				AlbumEntity album = (AlbumEntity)entity;
				statement.bindString(1, album.id);
				statement.bindString(2, album.title);
				// Year and themeColor are boxed Integers: null binds NULL, and otherwise the int
				// is widened to a long.
				if (album.year == null) {
					statement.bindNull(3);
				} else
					statement.bindLong(3, album.year.intValue());
				
				if (album.thumbnailUrl == null) {
					statement.bindNull(4);
				} else
					statement.bindString(4, album.thumbnailUrl);
				
				if (album.themeColor == null) {
					statement.bindNull(5);
				} else
					statement.bindLong(5, album.themeColor.intValue());
				
				statement.bindLong(6, album.songCount);
				statement.bindLong(7, album.duration);
				TimeConverters converters1 = this.songDao.converters;
				Long stamp = TimeConverters.dateToTimestamp(album.lastUpdateTime);
				if (stamp == null) {
					statement.bindNull(8);
				} else
					statement.bindLong(8, stamp.longValue());
				
				stamp = TimeConverters.dateToTimestamp(album.bookmarkedAt);
				if (stamp == null) {
					statement.bindNull(9);
				} else
					statement.bindLong(9, stamp.longValue());
				
				break;
			}
		}
	}
	
	@Override
	public final String createQuery() {
		// Any index other than 0, 1 or 2 yields the album query, which matches the default branch
		// in bind, so the two switches agree for every index.
		switch (this.tableIndex) {
			
			case 0:
				return "INSERT OR IGNORE INTO `event` (`id`,`songId`,`timestamp`,`playTime`) VALUES (nullif(?, 0),?,?,?)";
				
			case 1:
				return "INSERT OR IGNORE INTO `song` (`id`,`title`,`duration`,`thumbnailUrl`,`albumId`,`albumName`,`liked`,`totalPlayTime`,`inLibrary`) VALUES (?,?,?,?,?,?,?,?,?)";
				
			case 2:
				return "INSERT OR IGNORE INTO `artist` (`id`,`name`,`thumbnailUrl`,`lastUpdateTime`,`bookmarkedAt`) VALUES (?,?,?,?,?)";
				
			default:
				return "INSERT OR IGNORE INTO `album` (`id`,`title`,`year`,`thumbnailUrl`,`themeColor`,`songCount`,`duration`,`lastUpdateTime`,`bookmarkedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
		}
	}
}
