package com.belrorix.intelligence.musics.db

import android.content.Context
import androidx.room.Room

/** One database per process. */
object DatabaseFactory {

    @Volatile
    private var instance: MusicDatabase? = null

    @JvmStatic
    fun getInstance(context: Context): MusicDatabase =
        instance ?: synchronized(this) {
            instance ?: MusicDatabase(
                Room.databaseBuilder(context.applicationContext, InternalDatabase::class.java, "song.db")
                    // The older schemas are not known, so a file older than the migrations is rebuilt.
                    .fallbackToDestructiveMigration()
                    .build()
            ).also { instance = it }
        }

    @JvmStatic
    fun getDatabase(context: Context): MusicDatabase = getInstance(context)
}
