package com.belrorix.intelligence.musics.ui.history

import homecontent.HistoryContent

/** The explore content's moods and genres under the name the history screen reads. */
val HistoryContent.newMoodAndGenres get() = moodAndGenres
