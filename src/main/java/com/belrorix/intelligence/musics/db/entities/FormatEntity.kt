package com.belrorix.intelligence.musics.db.entities

/** A row of `format`: the stream format stored for the song whose id is songId. */
data class FormatEntity(
    @JvmField val songId: String,
    @JvmField val itag: Int,
    @JvmField val mimeType: String,
    @JvmField val codecs: String,
    @JvmField val bitrate: Int,
    @JvmField val sampleRate: Int?,
    @JvmField val contentLength: Long,
    @JvmField val loudnessDb: Double?
) {
    val formatId: Int get() = itag
}
