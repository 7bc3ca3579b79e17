/*
 * Handles the retry and close buttons of several screens, switching on kind. Kinds 0 and 1 request
 * permission again with a refresh, kind 2 reloads local songs, kind 3 acts on a song view holder,
 * and any other kind finishes a BroView. target must match the type its kind casts to.
 */
package app.task

import android.view.View
import app.adapter.SongViewHolder
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.frag.AlbumsFragment
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.belrorix.intelligence.musics.local.frag.LocalSongsFragment
import com.belrorix.intelligence.musics.ui.about.BroView

class FragmentClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val albumsFragment = target as AlbumsFragment
                // The host is hidden and refreshed only while it is alive. The cast assumes it is
                // a LocalHomeActivity. The permission request below runs whatever the host's
                // state.
                if (albumsFragment.activity != null && !albumsFragment.activity!!.isFinishing && !albumsFragment.activity!!.isDestroyed) {
                    (albumsFragment.activity as LocalHomeActivity).hideNoPermissionLayout()
                    (albumsFragment.activity as LocalHomeActivity).refreshLibrary()
                }
                albumsFragment.requestPermission(refreshSongs = true)
            }

            1 -> (target as ArtistsFragment).requestPermission(refreshSongs = true)
            // The two flags are passed to loadSongs as true and false.
            2 -> (target as LocalSongsFragment).loadSongs(true, false)
            3 -> {
                val viewHolder = target as SongViewHolder
                if (viewHolder.adapterPosition != -1) {
                    checkNotNull(viewHolder.item)
                    throw NullPointerException()
                }
            }

            else -> {
                // Every kind other than 0 to 3 treats target as a BroView and closes it.
                val broView = target as BroView

                broView.finish()
            }
        }
    }
}
