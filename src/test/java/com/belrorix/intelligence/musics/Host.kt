package com.belrorix.intelligence.musics

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Looper
import com.belrorix.intelligence.musics.playback.MusicService
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAudioTrack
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

/**
 * Robolectric's audio track takes audio at once, so a player would race through its songs. This
 * device plays it in real time: it holds half a second ahead, written audio ends at ends.
 */
class RealTimeAudio : ShadowAudioTrack.OnAudioDataWrittenListener {
    private var ends = 0L

    override fun onAudioDataWritten(track: AudioTrack, data: ByteArray, format: AudioFormat) {
        val now = System.currentTimeMillis()
        ends = maxOf(ends, now) + data.size * 1000L / (format.sampleRate * format.channelCount * 2)
        if (ends - now > 500) Thread.sleep(ends - now - 500)
    }
}
