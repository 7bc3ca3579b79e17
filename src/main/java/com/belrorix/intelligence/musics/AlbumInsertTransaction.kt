/*
 * Stores one album through MusicDatabase.insertAlbum, passing a converted form of the album with
 * ToggleLikeReference.
 */
package com.belrorix.intelligence.musics

import com.belrorix.intelligence.musics.db.MusicDatabase
import app.serializers.Album

fun insertAlbumTransaction(musicDatabase: MusicDatabase, album: Album) {
    musicDatabase.insertAlbum(
        org.slf4j.helpers.l1LL_2.l111I(album),
        ToggleLikeReference
    )
}
