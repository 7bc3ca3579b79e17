/*
 * Handles clicks by mode: mode 0 closes the playlist screen, and any other mode opens
 * LocalMusicPlayerActivity on top of it.
 */
package com.belrorix.intelligence.musics.local

import android.content.Intent
import android.view.View

class LocalPlaylistClickListener(val activity: LocalPlayListActivity, val mode:Int):
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                activity.finish()
            }
        else->{
            activity.startActivity(Intent(
                activity, LocalMusicPlayerActivity::class.java
            ))
        }
        }
    }

}
