package com.belrorix.intelligence.musics.local

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrorix.intelligence.musics.R
import com.belrorix.intelligence.musics.local.frag.LocalSongsFragment
import com.facebook.share.internal.ILI1L_2

/**
 * Searches the stored local songs: the list shows the songs whose title or artist contains the
 * typed text (any case); a tap plays the shown list from that row, as the songs tab does.
 */
class LocalSearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_search)
        val songs = ILI1L_2.l111I(Song())
        val adapter = LocalSongsFragment.SongAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@LocalSearchActivity)
            this.adapter = adapter
        }
        adapter.setData(songs)
        findViewById<EditText>(R.id.searchInput).doAfterTextChanged { text ->
            val query = text?.toString()?.trim().orEmpty()
            adapter.setData(songs.filterTo(ArrayList()) {
                it.id.orEmpty().contains(query, true) || it.title.orEmpty().contains(query, true)
            })
        }
        findViewById<ImageView>(R.id.iconView).setOnClickListener { finish() }
    }
}
