package com.belrorix.intelligence.musics

suspend fun collectMoodConnection(activity: MoodDetailsActivity) {
    // Returns quietly when there is no player state or it exposes no flow.
    val connection = PlayerConnectionHolder.current.getPlayerState() ?: return
    val flow = connection.flow ?: return
    flow.collect(FavouriteIconCollector(activity, 0))
}
