package com.belrorix.intelligence.musics

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.AudioTrack
import android.os.Looper
import com.belrorix.intelligence.musics.playback.MusicService
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import java.nio.ByteBuffer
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
 * Robolectric's audio track takes all audio at once and counts it as played, so a player races
 * through its songs. This track plays in real time: its head moves with the wall clock while it
 * plays (never past the audio written), and it takes 16-bit audio only while its buffer has room.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var head = 0L
    private var seen = 0L

    @Implementation
    override fun play() {
        super.play()
        seen = System.nanoTime()
    }

    @Implementation
    override fun flush() {
        super.flush()
        head = 0
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = System.nanoTime()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) head += (now - seen) * track.sampleRate / 1_000_000_000
        seen = now
        head = minOf(head, super.getPlaybackHeadPosition().toLong())
        return head.toInt()
    }

    private fun room(size: Int) = minOf(size, maxOf(0, (track.bufferSizeInFrames - super.getPlaybackHeadPosition() + playbackHeadPosition) * track.channelCount * 2))

    @Implementation
    override fun native_write_byte(data: ByteArray, offset: Int, size: Int, format: Int, isBlocking: Boolean) = super.native_write_byte(data, offset, room(size), format, isBlocking)

    @Implementation
    override fun native_write_native_bytes(data: ByteBuffer, position: Int, size: Int, format: Int, isBlocking: Boolean) = super.native_write_native_bytes(data, position, room(size), format, isBlocking)
}
