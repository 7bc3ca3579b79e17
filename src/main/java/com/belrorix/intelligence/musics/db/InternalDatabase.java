package com.belrorix.intelligence.musics.db;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * The Room database class; Room.databaseBuilder loads InternalDatabase_Impl by name.
 */
public abstract class InternalDatabase extends RoomDatabase {

    public abstract MusicDaoImpl getDao();

    /** The process's one database, the same instance DatabaseFactory gives. */
    public static MusicDatabase create(Context context) {
        return DatabaseFactory.getInstance(context);
    }
}
