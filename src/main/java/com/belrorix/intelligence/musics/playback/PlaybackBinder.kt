package com.belrorix.intelligence.musics.playback

import android.os.Binder

/** What MusicService returns to a plain bind: the activities reach the player through it. */
class PlaybackBinder(val service: MusicService) : Binder()
