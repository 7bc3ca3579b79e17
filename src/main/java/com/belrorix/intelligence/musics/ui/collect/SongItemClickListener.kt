/*
 * Handles a tap on a favourite song, then always opens the main player. If the song's id equals
 * the id of the connection's current album value, playback is toggled. Otherwise every song in the
 * adapter, not just the tapped one, is converted to a media item and passed to playQueue in an
 * IIl1L_2 labelled "Favourite", with the row position as queueId. With no connection, the safe
 * calls skip playback.
 */
package com.belrorix.intelligence.musics.ui.collect

import android.view.View
import com.google.android.gms.internal.ads.IIl1L_2
import com.belrorix.intelligence.musics.extensions.togglePlayPause
import com.belrorix.intelligence.musics.extensions.toMediaItemFromTrack
import player.PlayerConnectionHolder
import com.belrorix.intelligence.musics.db.entities.FavouriteSong

class SongItemClickListener(
    private val item: FavouriteSong,
    private val adapter: CollectActivity.ItemsAdapter,
    private val queueId: Int,
    private val activity: CollectActivity

) : View.OnClickListener {

    override fun onClick(v: View?) {
        val info = item.info
        val id = PlayerConnectionHolder.connection?.currentAlbum?.value?.id
        if (info.id == id) PlayerConnectionHolder.connection?.player?.togglePlayPause()
        else {
            PlayerConnectionHolder.connection?.playQueue(
                IIl1L_2(
                    queueId,
                    "Favourite",
                    adapter.items.map { it.toMediaItemFromTrack() })
            )
        }
        activity.openMainPlayer(true)
    }

}
