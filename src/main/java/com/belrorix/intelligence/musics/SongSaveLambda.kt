/*
 * Function class that runs one of three database tasks chosen by caseIndex, reading its inputs
 * from three untyped constructor arguments whose real types depend on the case. Cases 0 and 1
 * start favourite-label work for a media item and a TextView inside a dialog. Any other index
 * saves a stream format's details for a song. Arguments of the wrong type make the casts throw
 * ClassCastException.
 */
package com.belrorix.intelligence.musics

import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import com.belrorix.intelligence.musics.db.MusicDatabase
import com.belrorix.intelligence.musics.db.entities.FormatEntity
import com.belrorix.intelligence.musics.ui.artist.FavouriteLabelUpdater
import com.torsanix.innertube.models.response.PlayerResponse
import kotlinx.coroutines.launch
import app.serializers.MediaItemInfo

class SongSaveLambda(
    val firstArg: Any?,
    val caseIndex: Int,
    val secondArg: Any?,
    val thirdArg: Any?
) : (Any?) -> Any? {

    override operator fun invoke(musicDatabase: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val music = musicDatabase as MusicDatabase
                val setStatusText = firstArg as AppCompatDialog
                // lifecycleScope ties the coroutine to the dialog, so it is cancelled when the
                // dialog's lifecycle is destroyed; invoke returns Unit without waiting for it.
                setStatusText.lifecycleScope.launch {
                    FavouriteLabelSetter(
                        music, secondArg as MediaItemInfo, thirdArg as TextView
                    )
                }
                return Unit
            }

            1 -> {
                val music = musicDatabase as MusicDatabase
                val setStatusText = firstArg as AppCompatDialog
                setStatusText.lifecycleScope.launch {
                    FavouriteLabelUpdater(
                        music, secondArg as MediaItemInfo, thirdArg as TextView
                    )()
                }
                return Unit
            }
        }
        // In this case firstArg is the format, secondArg the song id and thirdArg the full player
        // response.
        val music = musicDatabase as MusicDatabase
        var firstElement: PlayerResponse.StreamingData.Format = firstArg as PlayerResponse.StreamingData.Format
        var middle: String = secondArg as String
        var lastElement: PlayerResponse = thirdArg as PlayerResponse
        // Nothing is stored when the format has no content length. For the mimeType audio/webm;
        // codecs="opus", the stored mimeType is audio/webm and codecs is "opus" with its quotes
        // kept.
        firstElement.contentLength?.let { it ->
            music.insertSong(
                FormatEntity(
                    songId = middle,
                    itag = firstElement.itag,
                    mimeType = firstElement.mimeType.split(";")[0],
                    codecs = firstElement.mimeType.split("codecs=")[1].trim(),
                    bitrate = firstElement.bitrate,
                    sampleRate = firstElement.audioSampleRate,
                    contentLength = it.toLong(),
                    loudnessDb = lastElement.playerConfig?.audioConfig?.loudnessDb
                )
            )
        }
        return Unit
    }
}
