/*
 * Shows the songs whose liked flag is set, in a vertical list that reuses
 * LocalSongsFragment.SongAdapter with viewMode 1. onCreateView builds the list and its adapter
 * once. onResume reloads the data every time the fragment comes back. It first reads the "hasPer"
 * flag from the default MMKV store, and it shows the empty view when that flag is unset or when no
 * song is liked.
 */
package com.belrorix.intelligence.musics.local.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.facebook.share.internal.ILI1L_2
import com.belrorix.intelligence.musics.local.Song
import com.tencent.mmkv.MMKV
import java.util.ArrayList

class CollectFragment : Fragment() {

    var recyclerView: RecyclerView? = null
    var emptyView: View? = null
    var songAdapter: LocalSongsFragment.SongAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131427397, container, false)
        recyclerView = view.findViewById(R.id.rvSongs)
        emptyView = view.findViewById(R.id.emptyView)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        songAdapter = LocalSongsFragment.SongAdapter()
        // With viewMode 1, SongAdapter shows the first of its two trailing icons instead of its
        // default one.
        songAdapter?.viewMode = 1
        recyclerView?.adapter = songAdapter
        return view
    }

    override fun onResume() {
        super.onResume()
        // SongPermissionCallback sets "hasPer" to true after permission is granted. Until then the
        // list keeps whatever data it had, and only the empty view is shown.
        if (!MMKV.defaultMMKV().getBoolean("hasPer", false)) {
            emptyView?.visibility = View.VISIBLE
            return
        }
        try {
            if (null != context){
                // In the Kotlin standard library, filter builds an ArrayList, and this cast
                // depends on that.
                val list = ILI1L_2.l111I(Song()).filter { it.liked } as ArrayList<Song>
                if (list.isEmpty()) {
                    emptyView?.visibility = View.VISIBLE
                    // The data is still set when the list is empty, so songs that were unliked
                    // since the last resume drop out of the list.
                    songAdapter?.setData(list)
                } else {
                    if (emptyView?.visibility == View.VISIBLE) emptyView?.visibility = View.GONE
                    songAdapter?.setData(list)
                }
            }
        } catch (e: Exception) {
            // An exception from the query or the cast is only logged, and the previous list stays
            // on screen.
            e.printStackTrace()
        }
    }
}
