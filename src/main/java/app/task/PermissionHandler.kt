/*
 * Receives a permission result for either the albums screen (kind 0) or the artists screen (any
 * other kind). A denied result does nothing in both branches. A granted one stores "hasPer" as
 * true in the default MMKV instance, loads albums or artists through MediaStoreLoader, and either
 * shows them or switches the fragment to its empty state. refresh decides whether the host
 * LocalHomeActivity is refreshed first, and it is also passed on to the fragment's display call.
 */
package app.task

import android.view.View
import androidx.fragment.app.Fragment
import app.media.MediaStoreLoader
import app.permission.PermissionCallback
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.local.Album
import com.belrorix.intelligence.musics.local.Artist
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.frag.AlbumsFragment
import com.belrorix.intelligence.musics.local.frag.ArtistsFragment
import com.tencent.mmkv.MMKV

class PermissionHandler(
    @JvmField val kind: Int,
    @JvmField val fragment: Fragment,
    @JvmField val refresh: Boolean
) : PermissionCallback {

    override fun onPermissionResult(permissions: ArrayList<String?>, granted: Boolean) {
        when (kind) {
            0 -> {
                fragment as AlbumsFragment
                if (granted) {
                    if (refresh) {
                        // The host is touched only when it exists and is not finishing or
                        // destroyed; the cast assumes it is a LocalHomeActivity.
                        if (fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                            (fragment.activity as LocalHomeActivity).hideNoPermissionLayout()
                            (fragment.activity as LocalHomeActivity).refreshLibrary()
                        }
                    }
                    // The flag is written before loading, so it is stored even when the device
                    // turns out to have no albums.
                    val kvClient = MMKV.defaultMMKV()
                    kvClient.putBoolean(
                        "hasPer",
                        true
                    )
                    // requireContext throws if the fragment is no longer attached when the result
                    // arrives.
                    val songs = MediaStoreLoader.loadAlbums(fragment.requireContext()) as ArrayList<Album>
                    val showAllSongs = refresh
                    //Fetch and show all albums
                    if (songs.isEmpty()) {
                        // An empty library reuses the no-permission layout, with the no-music icon
                        // and text shown instead.
                        fragment.noPermissionLayout?.visibility = View.VISIBLE
                        fragment.songsContainer?.visibility = View.GONE
                        fragment.albumsRecyclerView?.visibility = View.GONE
                        fragment.emptyIcon?.setImageResource(R.drawable.ic_no_music)
                        fragment.emptyText?.text = "No music found in this device!"
                    } else {
                        // refresh is passed as showAllSongs.
                        fragment.showData(songs, showAllSongs)
                    }
                }
            }

            else -> {
                fragment as ArtistsFragment
                if (!granted) {
                    return
                }

                if (refresh) {
                    // Unlike the album branch, this refresh does not hide the no-permission
                    // layout; it is hidden below only when artists are found.
                    if (fragment.activity != null && !fragment.activity!!.isFinishing && !fragment.activity!!.isDestroyed) {
                        (fragment.activity as LocalHomeActivity).refreshLibrary()
                    }
                }
                val kvClient = MMKV.defaultMMKV()
                kvClient.putBoolean("hasPer", true)
                val artists = MediaStoreLoader.loadArtists(fragment.requireContext()) as ArrayList<Artist>
                //Fetch and show all artists
                if (artists.isEmpty()) {
                    // The artist list and its container are hidden together with the no-music
                    // message.
                    fragment.noPermissionLayout?.visibility = View.VISIBLE
                    fragment.artistsRecyclerView?.visibility = View.GONE
                    fragment.artistsContainer?.visibility = View.GONE
                    fragment.emptyIcon?.setImageResource(R.drawable.ic_no_music)
                    fragment.emptyText?.text = "No music found in this device!"
                } else {
                    fragment.noPermissionLayout?.visibility = View.GONE
                    fragment.artistsRecyclerView?.visibility = View.VISIBLE
                    fragment.songsRecyclerView?.visibility = View.VISIBLE
                    fragment.artistsContainer?.visibility = View.VISIBLE
                    fragment.artistAdapter?.setArtists(artists)
                    // granted is always true at this point, so the argument equals refresh.
                    fragment.loadSongsIfEmpty(granted && refresh)
                }
            }
        }
    }


}
