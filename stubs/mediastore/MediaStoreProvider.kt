// Stands in for the device's media store (the "media" authority of MediaStore), which Robolectric
// does not have: a ContentProvider that answers the app's queries for songs, albums and artists
// from the song list beside this file (songs.txt), opens each song's file as a WAV of silence and
// each album's art as a PNG. The start command and the local tests register it for the authority
// "media", as a device holds it.
package mediastore

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO

class MediaStoreProvider : ContentProvider() {
    /** Each song's row as content://media/external/audio/media gives it. */
    private val songs: List<Map<String, Any>> by lazy {
        songsFile().readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.map { line ->
            val f = line.split("|")
            mapOf(
                "_id" to f[0].toLong(), "title" to f[1], "artist" to f[2], "artist_key" to f[2].lowercase(),
                "album_id" to f[3].toLong(), "album" to f[4], "duration" to f[5].toLong(),
                "_data" to "/storage/emulated/0/Music/${f[0]}.wav", "is_music" to 1
            )
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val rows = when (uri.pathSegments.getOrNull(2)) {
            "albums" -> songs.distinctBy { it["album_id"] }.map { mapOf("_id" to it["album_id"], "album" to it["album"], "artist" to it["artist"]) }
            "artists" -> songs.distinctBy { it["artist"] }.map { mapOf("artist_key" to it["artist_key"], "artist" to it["artist"]) }
            "media" -> songs.filter { row ->
                // "column=?" selects by that column; any other selection (is_music != 0) holds for every song
                val column = selection?.let { Regex("(\\w+)\\s*=\\s*\\?").matchEntire(it.trim()) }?.groupValues?.get(1)
                column == null || row[column].toString() == args!![0]
            }
            else -> emptyList()
        }
        // "column ASC" or "column DESC"
        val order = sort?.trim()?.split(Regex("\\s+"))
        val sorted = if (order == null) rows else rows.sortedBy { it[order[0]].toString().lowercase() }
            .let { if (order.getOrNull(1).equals("DESC", true)) it.reversed() else it }
        val columns = projection ?: sorted.firstOrNull()?.keys?.toTypedArray() ?: arrayOf("_id")
        return MatrixCursor(columns).apply { sorted.forEach { row -> addRow(columns.map { row[it] }) } }
    }

    /** media/<id>: the song's file; albumart/<album id>: the album's art. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment?.toLongOrNull()
        val file = when (uri.pathSegments.getOrNull(2)) {
            "media" -> songs.find { it["_id"] == id }?.let { wav(id!!) }
            "albumart" -> songs.find { it["album_id"] == id }?.let { art(id!!) }
            else -> null
        } ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri) = if (uri.pathSegments.getOrNull(2) == "albumart") "image/png" else "audio/x-wav"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /**
     * A mono 16-bit PCM WAV of silence, written sparse, once. It lasts ten hours rather than the
     * song's duration: under Robolectric the player runs through audio far faster than real time,
     * and a file of a song's length would end before a screen shows the song playing.
     */
    private fun wav(id: Long): File {
        val file = File(context!!.cacheDir, "mediastore-$id.wav")
        if (!file.exists()) {
            val samples = RATE * SECONDS
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
                put("RIFF".toByteArray()); putInt(36 + samples * 2); put("WAVEfmt ".toByteArray())
                putInt(16); putShort(1); putShort(1); putInt(RATE); putInt(RATE * 2); putShort(2); putShort(16)
                put("data".toByteArray()); putInt(samples * 2)
            }.array()
            RandomAccessFile(file, "rw").use { it.write(header); it.setLength(44L + samples * 2L) }
        }
        return file
    }

    /** A square PNG in a colour made from the album id. */
    private fun art(albumId: Long): File {
        val file = File(context!!.cacheDir, "mediastore-art-$albumId.png")
        if (!file.exists()) {
            val image = BufferedImage(ART, ART, BufferedImage.TYPE_INT_RGB)
            val color = (albumId * 0x5F3A91).toInt() and 0xFFFFFF
            for (x in 0 until ART) for (y in 0 until ART) image.setRGB(x, y, color)
            ImageIO.write(image, "png", file)
        }
        return file
    }

    companion object {
        private const val RATE = 8000
        private const val SECONDS = 36000
        private const val ART = 120

        /** The song list; the property mediastore.songs names another. */
        private fun songsFile() = File(System.getProperty("mediastore.songs") ?: "stubs/mediastore/songs.txt")
    }
}
