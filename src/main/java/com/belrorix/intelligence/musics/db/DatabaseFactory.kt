package com.belrorix.intelligence.musics.db

import android.content.Context
import androidx.room.Room

/** One database per application (a process has one; each test builds its own). */
object DatabaseFactory {

    private var instance: MusicDatabase? = null

    private var owner: Context? = null

    @JvmStatic
    fun getInstance(context: Context): MusicDatabase =
        synchronized(this) {
            instance?.takeIf { owner === context.applicationContext } ?: MusicDatabase(
                Room.databaseBuilder(context.applicationContext, InternalDatabase::class.java, "song.db")
                    // The older schemas are not known, so a file older than the migrations is rebuilt.
                    .fallbackToDestructiveMigration()
                    .build()
            ).also { instance = it; owner = context.applicationContext }
        }

    @JvmStatic
    fun getDatabase(context: Context): MusicDatabase = getInstance(context)
}
