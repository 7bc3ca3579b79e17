package com.belrorix.intelligence.musics.local

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.advanceUntil
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.belrorix.intelligence.musics.registerMusicService
import com.google.android.gms.internal.measurement.IlLIL_2
import com.tencent.mmkv.MMKV
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.playback.MusicService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** The local side's jobs, driven through the screens from the local home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class LocalJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val service = Robolectric.buildService(MusicService::class.java)

    /** The device's media store: three songs on two albums by two artists; each song is a WAV file. */
    class MediaStoreProvider : ContentProvider() {
        private val songs = listOf(
            song(11, "Amber Road", "Lumen", 1, "Dawn"), song(12, "Blue Hour", "Lumen", 1, "Dawn"),
            song(13, "Cold Iron", "Marrow", 2, "Forge")
        )

        private fun song(id: Long, title: String, artist: String, albumId: Long, album: String) = mapOf(
            "_id" to id, "title" to title, "artist" to artist, "duration" to 1000L, "_data" to "/sdcard/$id.wav",
            "album" to album, "album_id" to albumId, "artist_key" to artist.lowercase(), "is_music" to 1
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val rows = when (uri.pathSegments[2]) {
                "albums" -> songs.distinctBy { it["album_id"] }.map { mapOf("_id" to it["album_id"], "album" to it["album"], "artist" to it["artist"]) }
                "artists" -> songs.distinctBy { it["artist"] }.map { mapOf("artist_key" to it["artist_key"], "artist" to it["artist"]) }
                else -> songs.filter { row -> selection?.let { Regex("(\\w+)\\s*=\\?").matchEntire(it) }?.let { row[it.groupValues[1]].toString() == args!![0] } ?: true }
            }
            val columns = projection ?: rows.first().keys.toTypedArray()
            return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row[it] }) } }
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File(context!!.cacheDir, "${uri.lastPathSegment}.wav")
            // Ten hours of silence, a sparse file: the player races through audio under Robolectric.
            if (!file.exists()) RandomAccessFile(file, "rw").use { it.write(header(8000 * 36000)); it.setLength(44L + 8000 * 36000 * 2L) }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun getType(uri: Uri) = "audio/wav"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        private fun header(samples: Int): ByteArray = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + samples * 2); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(8000); putInt(16000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(samples * 2)
        }.array()
    }

    /** The local home as the program opens it; granted: the user allowed the audio permission before. */
    private fun startHome(granted: Boolean = true): LocalHomeActivity {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
            MMKV.defaultMMKV().putBoolean("hasPer", true)
        }
        registerMusicService(app, service)
        return Robolectric.buildActivity(LocalHomeActivity::class.java).setup().get().also { idle() }
    }

    @After
    fun tearDown() {
        service.destroy()
    }

    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun advanceUntil(done: () -> Boolean) = advanceUntil(10, 5, done)

    private fun LocalHomeActivity.tab(position: Int): View {
        binding.tabLayout.getTabAt(position)!!.select()
        idle()
        return (binding.pager.adapter as LocalHomeActivity.ViewPagerAdapter).fragments[position].requireView()
    }

    private fun RecyclerView.rows(id: Int = R.id.title) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun <T : android.app.Activity> follow(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    @Test
    fun theHomeListsTheDevicesSongsArtistsAndAlbumsOnceThePermissionIsGranted() {
        val home = startHome(granted = false)
        val albums = home.tab(2)
        albums.findViewById<View>(R.id.emptyButton).performClick()
        idle()
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(listOf("Dawn", "Forge"), albums.findViewById<RecyclerView>(R.id.mainList).rows())
        assertEquals(listOf("Amber Road", "Blue Hour", "Cold Iron"), home.tab(0).findViewById<RecyclerView>(R.id.rvSongs).rows())
        assertEquals(listOf("Lumen", "Marrow"), home.tab(1).findViewById<RecyclerView>(R.id.mainList).rows(R.id.artistText))
    }

    @Test
    fun aTappedSongPlaysInTheLocalPlayerWithPlayPauseNextAndPrevious() {
        val home = startHome()
        home.tab(0).findViewById<RecyclerView>(R.id.rvSongs).getChildAt(1).performClick()
        val player = follow(LocalMusicPlayerActivity::class.java)
        val connection = IlLIL_2.l111I()!!
        advanceUntil { connection.isPlaying.value }
        val title = player.findViewById<TextView>(R.id.title)
        assertEquals("Blue Hour", title.text.toString())
        assertEquals("Lumen", player.findViewById<TextView>(R.id.artistText).text.toString())
        // The home's mini player shows the song too.
        assertEquals("Blue Hour", home.binding.miniPlayer.titleText.text.toString())
        // playButton plays/pauses, modeButton cycles the repeat mode.
        player.findViewById<View>(R.id.playButton).performClick()
        advanceUntil { !connection.isPlaying.value }
        // With the repeat mode off, next and previous jump at random; with it on they step in order.
        player.findViewById<View>(R.id.modeButton).performClick()
        player.findViewById<View>(R.id.nextButton).performClick()
        assertEquals("Cold Iron", title.text.toString())
        // Still at the song's start, previous steps back rather than restarting it.
        player.findViewById<View>(R.id.previousButton).performClick()
        assertEquals("Blue Hour", title.text.toString())
    }

    @Test
    fun aSongLikedInThePlayerIsListedInTheFavouritesTab() {
        val home = startHome()
        home.tab(0).findViewById<RecyclerView>(R.id.rvSongs).getChildAt(2).performClick()
        val player = follow(LocalMusicPlayerActivity::class.java)
        advanceUntil { IlLIL_2.l111I()!!.isPlaying.value }
        player.findViewById<View>(R.id.collectButton).performClick()
        assertEquals(listOf("Cold Iron"), home.tab(3).findViewById<RecyclerView>(R.id.rvSongs).rows())
    }

    @Test
    fun thePlayersQueueButtonListsTheQueueAndATappedItemPlays() {
        startHome().tab(0).findViewById<RecyclerView>(R.id.rvSongs).getChildAt(0).performClick()
        val player = follow(LocalMusicPlayerActivity::class.java)
        val connection = IlLIL_2.l111I()!!
        advanceUntil { connection.isPlaying.value }
        player.findViewById<View>(R.id.queueButton).performClick()
        advanceUntil { shadowOf(app).peekNextStartedActivity() != null }
        val queue = follow(LocalPlayListActivity::class.java).binding.historyList
        assertEquals(listOf("Amber Road", "Blue Hour", "Cold Iron"), queue.rows())
        queue.getChildAt(2).performClick()
        advanceUntil { connection.player.currentMediaItem?.mediaMetadata?.title == "Cold Iron" && connection.isPlaying.value }
        assertEquals(LocalMusicPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun anAlbumOpensItsSongList() {
        val home = startHome()
        home.tab(2).findViewById<RecyclerView>(R.id.mainList).getChildAt(1).performClick()
        val list = follow(SongListActivity::class.java)
        assertEquals("Forge", list.binding.titleText.text.toString())
        assertEquals(listOf("Cold Iron"), list.binding.albumList.rows())
        // A tapped song plays, and the screen's mini player follows it.
        list.binding.albumList.getChildAt(0).performClick()
        advanceUntil { IlLIL_2.l111I()!!.isPlaying.value }
        assertEquals(R.mipmap.ic_mini_pause, shadowOf(list.binding.miniPlayer.playPauseIcon.drawable).createdFromResId)
    }

    @Test
    fun anArtistShowsItsSongs() {
        val artists = startHome().tab(1)
        val songs = artists.findViewById<RecyclerView>(R.id.artistSongs)
        artists.findViewById<RecyclerView>(R.id.mainList).getChildAt(1).performClick()
        advanceUntil { songs.rows() == listOf("Cold Iron") }
    }

    @Test
    fun theLocalSearchFindsASongByTitle() {
        startHome().binding.searchButton.performClick()
        val search = follow(LocalSearchActivity::class.java)
        search.findViewById<EditText>(R.id.searchInput).setText("blue")
        idle()
        assertEquals(listOf("Blue Hour"), search.findViewById<RecyclerView>(R.id.recyclerView).rows())
    }
}
