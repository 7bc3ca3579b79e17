package com.belrorix.intelligence.musics

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.belrorix.intelligence.musics.playback.MusicService
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/**
 * Steps the main looper by stepMs and gives the real threads (loaders, the player) sleepMs of real
 * time, until done says so; fails after a minute.
 */
fun advanceUntil(stepMs: Long = 100, sleepMs: Long = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(sleepMs)
    }
}

/** Robolectric creates no service on bindService: the playback service's binder is registered as the host would. */
fun registerMusicService(app: Application, service: ServiceController<MusicService>) {
    val binder = service.create().get().onBind(Intent(app, MusicService::class.java))
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
}
