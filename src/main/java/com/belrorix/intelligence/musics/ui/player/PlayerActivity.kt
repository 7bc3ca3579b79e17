package com.belrorix.intelligence.musics.ui.player

// The queue's name for the online player screen.
typealias PlayerActivity = com.belrorix.intelligence.musics.ui.music.MainPlayer
