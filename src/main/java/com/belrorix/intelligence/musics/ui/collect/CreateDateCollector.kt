package com.belrorix.intelligence.musics.ui.collect

import sorting.SongSortType

/**
 * Observes the CREATE_DATE flow of the database; loads favourites when no flow is available.
 * Control flow: check flow null → load favourites or collect & update list.
 */
internal suspend fun CollectActivity.collectCreateDate() {
    // Both a null database and a null flow fall back to favourites before any collection.
    if (database?.getFlow(SongSortType.CREATE_DATE) == null) {
        loadFavouriteSongs()
        return
    }
    database?.getFlow(SongSortType.CREATE_DATE)?.collect(QueueItemsCollector(this))
}
