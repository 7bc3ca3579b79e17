package com.belrorix.intelligence.musics.ui.start

/** The home screen's click and rating listeners under the names the home screen uses. */
typealias HomeClickListener = NavClickListener

typealias RatingChangeListener = RatingBarListener
