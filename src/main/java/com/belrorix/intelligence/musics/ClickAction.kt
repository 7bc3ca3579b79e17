package com.belrorix.intelligence.musics

import android.content.Intent
import app.serializers.AlbumItem
import com.belrorix.intelligence.musics.ui.album.AlbumDetActivity

/** Opens an album's page, as the album rows of the search and home screens do. */
object ClickAction {
    @JvmStatic
    fun startAlbumDetail(activity: BasicView, item: AlbumItem) {
        val intent = Intent(activity, AlbumDetActivity::class.java)
        intent.putExtra("albumId", item.id)
        activity.launchWithAd(intent, 1922554254868484096L, false)
    }
}
