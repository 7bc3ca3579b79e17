package com.belrorix.intelligence.musics.ui.search.adapter

import app.serializers.Album
import com.google.android.material.snackbar.L1LlL11_2

/** Opens the song's bottom sheet (L1LlL11_2 kinds 14 and 16). */
fun Album.showSongMenu(holder: SongAdapter.SongViewHolder) = L1LlL11_2(holder, this, 14).onClick(holder.itemView)

fun Album.showSongMenu(holder: VideoSongAdapter.SongViewHolder) = L1LlL11_2(holder, this, 16).onClick(holder.itemView)
