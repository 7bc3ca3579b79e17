package com.belrorix.intelligence.musics

// The names the mood, new-release and song-menu screens use for existing classes.
typealias MoodDetailsClickListener = MoodClickListener
typealias MoodDetailsCollector = MoodBrowseCollector
typealias FavouriteStateTransaction = SongSaveLambda
typealias SongMenuActionListener = ClickActionListener
typealias SongMenuOptionListener = DialogActionClickListener
typealias EvenItemDecoration = com.belrorix.intelligence.musics.local.SpaceItemDecoration
