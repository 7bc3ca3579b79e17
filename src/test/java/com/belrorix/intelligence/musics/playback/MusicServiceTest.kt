/*
 * Runs the playback service under Robolectric with a paused main looper and drives it through a
 * PlayerConnection built from the binder the service returns. Local songs come from
 * MediaStoreProvider, registered under the "media" authority, which serves each requested id as a
 * generated WAV file. Online songs come from a MusicServer that each such test starts and stops.
 * Each test queues items through the connection or the service, waits until the player reaches a
 * state, then checks the player's items, the notification, and the database's formats and events.
 * setUp must run before anything touches connection, and tearDown destroys the service.
 */
package com.belrorix.intelligence.musics.playback

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.db.DatabaseFactory
import com.belrorix.intelligence.musics.extensions.mediaItems
import com.belrorix.intelligence.musics.extensions.toMediaItem
import com.belrorix.intelligence.musics.playback.queues.QueueSource
import com.belrorix.intelligence.musics.playback.queues.QueueState
import com.belrorix.intelligence.musics.playback.queues.SongQueueItem
import com.google.android.gms.internal.ads.PlayQueue
import com.torsanix.innertube.models.WatchEndpoint
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import models.SongDetails
import musicservice.MusicServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.Duration

// A plain Application until App enters the build (build/excluded.txt).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MusicServiceTest {
    /**
     * The application Robolectric creates for each test, used for the service intent and for the
     * database.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built per test instance: create runs in setUp and destroy in tearDown.
     */
    private val controller = Robolectric.buildService(MusicService::class.java)
    /**
     * Assigned in setUp; reading it earlier throws.
     */
    private lateinit var connection: PlayerConnection

    /** The device's songs: each id is a second of silence as 16-bit PCM WAV. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so the resolver hands it requests.
         */
        override fun onCreate() = true
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File(context!!.cacheDir, "${uri.lastPathSegment}.wav")
            if (!file.exists()) file.writeBytes(wav(8000))
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        /**
         * Only openFile and getType carry data; the other operations return nothing or report no
         * rows changed.
         */
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        /**
         * Every URI reports the same type, whatever its id.
         */
        override fun getType(uri: Uri) = "audio/wav"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        /**
         * A 44-byte header followed by 2 bytes per sample, so 8000 samples give 16044 bytes.
         * ByteBuffer.allocate zero-fills, so the sample bytes are silence. WAV fields are
         * little-endian, hence the order.
         */
        private fun wav(samples: Int): ByteArray = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus 16000
            // data bytes gives 16036.
            put("RIFF".toByteArray()); putInt(36 + samples * 2); put("WAVEfmt ".toByteArray())
            // PCM fmt chunk: 16 bytes long, format 1, one channel, 8000 Hz, 16000 bytes per second
            // (8000 × 2), 2-byte frames, 16-bit samples. So 8000 samples play for one second.
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            // No samples are put after the data size; the buffer's remaining zeros are the
            // samples.
            put("data".toByteArray()); putInt(samples * 2)
        }.array()
    }

    // As LocalMusicUtils builds a local song's item: id as media id and cache key, a content URI.
    private fun localItem(id: String) = MediaItem.Builder()
        .setMediaId(id)
        .setUri("content://media/external/audio/media/$id")
        .setCustomCacheKey(id)
        .setTag(SongDetails(id, "Song $id", listOf(SongDetails.Artist(null, "Artist"))))
        .setMediaMetadata(MediaMetadata.Builder().setTitle("Song $id").build())
        .build()

    @Before
    fun setUp() {
        // The authority matches the host of localItem's content URIs, so the player's reads of
        // those items reach openFile.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // create() runs the service's onCreate before onBind is called. The cast holds only while
        // the service's binder is a PlaybackBinder.
        val binder = controller.create().get().onBind(Intent(app, MusicService::class.java)) as PlaybackBinder
        // The connection uses the service's own database. MainScope collects on the main thread,
        // which only moves when the test steps the looper.
        connection = PlayerConnection(app, binder, binder.service.database, MainScope())
    }

    @After
    fun tearDown() {
        // Destroying the service lets the next test's controller start from a fresh service.
        controller.destroy()
    }

    @Test
    fun playsALocalQueueToItsEndAndRecordsTheStoredSongsPlays() {
        // The row for 42 is inserted before anything is queued, so its play can be recorded
        // against it.
        val database = DatabaseFactory.getInstance(app)
        // Blocks until the insert on the IO dispatcher has finished.
        runBlocking(Dispatchers.IO) { database.insert(SongDetails("42", "Song 42", emptyList())) }
        var played = false
        // Two local items; only 42 has a song row.
        connection.playQueue(PlayQueue(0, "Local Music", listOf(localItem("42"), localItem("43"))))

        // isPlaying may be true only between checks, so it is latched on every poll rather than
        // read once at the end.
        advanceUntil {
            played = played || connection.isPlaying.value
            connection.player.playbackState == Player.STATE_ENDED
        }
        assertTrue(played)
        // The session's notification showed the song while it played.
        val notification = shadowOf(controller.get()).lastForegroundNotification
        // "android.title" is the notification's title extra.
        assertEquals("Song 42", notification?.extras?.getCharSequence("android.title")?.toString())
        // After the end the queue still holds both items, and the metadata points at the last one,
        // 43.
        assertEquals(listOf("42", "43"), connection.queue.value.map { it.mediaItem.mediaId })
        assertEquals("43", connection.mediaMetadata.value?.id)
        // Only 42 has a song row, so only its play is in the history.
        val events = runBlocking { database.events().first { list -> list.any { it.item.songId == "42" } } }
            .filter { it.item.songId == "42" || it.item.songId == "43" }
        // first waits until 42's event has arrived. The filter then drops rows for other ids,
        // which leaves 43's absence to be checked.
        assertEquals(listOf("42"), events.map { it.item.songId })
        // A play must have some time to count.
        assertTrue(events[0].item.playTime > 0)
    }

    @Test
    fun playsASongsRadioFromTheMusicServiceThroughTheResolver() {
        // The finally block stops the server even when an assertion fails.
        val server = MusicServer.start()
        try {
            connection.playQueue(SongQueueItem(WatchEndpoint(videoId = "aur0neoncst"), null))
            // Robolectric's audio track takes audio at once: the player races on through the radio.
            advanceUntil { connection.player.currentMediaItemIndex >= 1 }
            assertEquals("Tail Lights", connection.player.getMediaItemAt(1).mediaMetadata.title)
            // The resolver stored the chosen format; the played song got its row and its event.
            val database = DatabaseFactory.getInstance(app)
            // The format row stored for the played id must carry the WAV type.
            assertEquals("audio/wav", runBlocking { database.format("aur0neoncst").first() }?.mimeType)
            val events = runBlocking { database.events().first { list -> list.any { it.item.songId == "aur0neoncst" } } }
            // The event joins to the song row the resolver created, whose title comes from the
            // server.
            assertEquals("Neon Coast", events.first { it.item.songId == "aur0neoncst" }.song?.song?.title)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aQueueWithMoreItemsIsExtendedNearItsEnd() {
        // The state starts with items 1 and 2. Each getQueueItems call bumps pages and returns one
        // item: "3" on the first call and "4" on the second.
        val source = object : QueueSource {
            var pages = 0
            // True before each of the first two pages and false after. The final list shows that
            // no fifth item was added once it turned false.
            override fun isPlaying() = pages < 2
            override fun getCurrentQueue(): SongDetails? = null
            override suspend fun getQueueState() = QueueState(null, listOf(localItem("1"), localItem("2")), 0, 0L)
            override suspend fun getQueueItems() = listOf(localItem("${++pages + 2}"))
        }
        // Not played: the items move on by seeking, so no page races the end of the audio.
        connection.service.playQueue(source, playWhenReady = false)
        val player = connection.player
        // The first page arrives while item 1 is current, giving 3 items.
        advanceUntil { player.mediaItemCount == 3 }
        // Moving to item 2 nears the end again and brings the second page.
        player.seekToNextMediaItem()
        advanceUntil { player.mediaItemCount == 4 }
        player.seekToNextMediaItem()
        player.seekToNextMediaItem()
        // The last two seeks reach the final item. 500 ms of looper time lets any further page
        // request land before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Each transition near the end appended the next page until the source had no more.
        assertEquals(listOf("1", "2", "3", "4"), player.mediaItems.map { it.mediaId })
    }

    @Test
    fun aPlayedSongReplacedByItsLoadedQueueIsOnePlay() {
        val server = MusicServer.start()
        try {
            val song = SongDetails("aur0neoncst", "Neon Coast", emptyList())
            // Gates getQueueState, so the song plays alone until the test completes it.
            val loaded = CompletableDeferred<Unit>()
            // The song plays alone until its queue (the song and the next) has loaded.
            val source = object : QueueSource {
                override fun isPlaying() = false
                override fun getCurrentQueue() = song
                override suspend fun getQueueState(): QueueState {
                    // Suspends until loaded.complete below.
                    loaded.await()
                    return QueueState(null, listOf(song.toMediaItem(), SongDetails("aur0tailght", "Tail Lights", emptyList()).toMediaItem()), 0, 0L)
                }
                override suspend fun getQueueItems() = emptyList<MediaItem>()
            }
            connection.service.playQueue(source)
            // A position above zero shows the lone song is playing before its queue replaces it.
            advanceUntil { connection.player.currentPosition > 0 }
            loaded.complete(Unit)
            // Index 1 means the loaded queue replaced the single item and the player moved on to
            // its second song.
            advanceUntil { connection.player.currentMediaItemIndex == 1 }
            val database = DatabaseFactory.getInstance(app)
            val events = runBlocking { database.events().first { list -> list.any { it.item.songId == song.id } } }
            // Swapping the playing item for the same song in the loaded queue must leave exactly
            // one event for it.
            assertEquals(1, events.count { it.item.songId == song.id })
        } finally {
            server.stop()
        }
    }
}
