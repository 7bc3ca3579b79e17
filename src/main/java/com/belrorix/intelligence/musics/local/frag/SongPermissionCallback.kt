/*
 * Applies permission results for LocalSongsFragment.loadSongs to that fragment's views.
 * onPermissionGranted acts only when startPlayer was set, in which case it opens
 * LocalMusicPlayerActivity. When all permissions are granted, onPermissionResult records "hasPer"
 * in MMKV and scans the device. It copies liked flags over from the ILI1L_2.l111I rows, passes the
 * merged list to ILI1L_2.lLlL1I1I, and fills both adapters. The host activity is cast to
 * LocalHomeActivity, whose loading overlay is shown when fromHome is set and hidden at the end of
 * either branch.
 */
package com.belrorix.intelligence.musics.local.frag

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.share.internal.ILI1L_2
import com.belrorix.intelligence.musics.local.LocalHomeActivity
import com.belrorix.intelligence.musics.local.LocalMusicPlayerActivity
import com.belrorix.intelligence.musics.local.Song
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import scanner.MusicScanner
import permission.PermissionCallback

class SongPermissionCallback(
    val fromHome: Boolean,
    val fragment: LocalSongsFragment,
    val startPlayer: Boolean
) :PermissionCallback {
    override fun onPermissionGranted(permissions: ArrayList<*>) {
       if (startPlayer){
           fragment.activity?.let {
               // Starting an activity from a host that is finishing or destroyed is skipped.
               if (!it.isFinishing && !it.isDestroyed) {
                   // This cast throws a ClassCastException if the host activity is not a
                   // LocalHomeActivity.
                   val context: Context = it as LocalHomeActivity
                   context.startActivity(Intent(context, LocalMusicPlayerActivity::class.java))
               }
           }
       }
    }

    override fun onPermissionResult(permissions: ArrayList<*>, allGranted: Boolean) {
        // If any permission was denied, nothing happens: the flag stays unset and the views are
        // untouched.
        if (allGranted) {
            if (fromHome) {
                fragment.activity?.let {
                    if (!it.isFinishing && !it.isDestroyed) {
                        (it as LocalHomeActivity).showLoading()
                    }
                }
            }
            // The flag is stored before the scan, so onResume in this fragment and in
            // CollectFragment will load songs later.
            MMKV.defaultMMKV().putBoolean("hasPer", true)
            // requireContext throws an IllegalStateException if the fragment is already detached
            // when the result arrives.
            val songs = MusicScanner.scanSongs(fragment.requireContext()) as ArrayList<Song>
            if (songs.isEmpty()) {
                fragment.listContainer?.visibility = View.GONE
                fragment.emptyView?.visibility = View.VISIBLE
                fragment.emptyIcon?.setImageResource(2131558449)
                fragment.emptyText?.text = "No music found in this device!"
                // The loading overlay is hidden here, since returning skips the hideLoading call at the end.
                fragment.activity?.apply {
                    if (!isFinishing && !isDestroyed) {
                        (this as LocalHomeActivity).hideLoading()
                    }
                }
                return
            } else {
                fragment.emptyView?.visibility = View.GONE
                fragment.listContainer?.visibility = View.VISIBLE
                val queryAll = ILI1L_2.l111I(
                    Song()
                )
                if (queryAll.isNotEmpty()) {
                    for (song in queryAll) {
                        for (song2 in songs) {
                            // A match needs both lastUpdateTime and id to be equal. Every stored
                            // song is compared with every scanned song, so 200 stored and 300
                            // scanned songs cost 60000 comparisons. A scanned song with no match
                            // keeps the liked value it got from the scan.
                            if (song.lastUpdateTime == song2.lastUpdateTime && song.id == song2.id) {
                                song2.liked = song.liked
                            }
                        }
                    }
                }
                // The merged list, with the carried-over liked flags, is what gets stored and
                // shown.
                ILI1L_2.lLlL1I1I(songs)
                fragment.listAdapter?.setData(songs)
                if (songs.size >= 2) {
                    fragment.gridRecycler?.layoutManager = LinearLayoutManager(
                        fragment.context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    fragment.gridAdapter = LocalSongsFragment.SongAdapter2()
                    fragment.gridRecycler?.adapter = fragment.gridAdapter
                    fragment.gridAdapter?.setData(songs.take(2) as ArrayList<Song>)
                } else {
                    // With fewer than two songs, the recommendation container and row are hidden
                    // instead of being filled.
                    fragment.recommendContainer?.visibility = View.GONE
                    fragment.gridRecycler?.visibility = View.GONE
                }
            }
            // hideLoading also runs when fromHome was false and no overlay was shown.
            fragment.activity?.apply {
                if (!isFinishing && !isDestroyed) {
                    (this as LocalHomeActivity).hideLoading()
                }
            }
        }
    }
}
