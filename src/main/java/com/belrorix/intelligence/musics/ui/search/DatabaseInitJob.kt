/*
 * Stores the factory's database in the activity's searchDao field.
 */
package com.belrorix.intelligence.musics.ui.search

import com.belrorix.intelligence.musics.db.DatabaseFactory

suspend fun initDatabase(activity: MusicSearchActivity) {
    activity.searchDao = DatabaseFactory.getDatabase(activity)
}
