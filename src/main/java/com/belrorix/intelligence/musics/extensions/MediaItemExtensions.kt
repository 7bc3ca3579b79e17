/*
 * Builds Media3 MediaItems from three song or album models. Each uses its id as media id, URI and
 * cache key, copies title, joined artist names, artwork and album into MediaMetadata, and stores a
 * tag object in the local configuration. The metadata property reads that tag back and returns a
 * SongDetails only when the tag is one.
 */
package com.belrorix.intelligence.musics.extensions

import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.belrorix.intelligence.musics.db.entities.FavouriteSong
import models.SongDetails
import org.slf4j.helpers.l1LL_2
import app.serializers.Album

fun FavouriteSong.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(song.id)
        .setUri(song.id)
        .setCustomCacheKey(song.id)
        .setTag(l1LL_2.IIIIlLllIL(this))
        .setMediaMetadata(
            MediaMetadata
                .Builder()
                .setTitle(song.title)
                .setSubtitle(artists.joinToString { it.name })
                .setArtist(artists.joinToString { it.name })
                .setArtworkUri(song.thumbnailUrl?.toUri())
                .setAlbumTitle(song.albumName)
                .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                .build(),
        )
        .build()

fun Album.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(id)
        .setUri(id)
        .setCustomCacheKey(id)
        .setTag(l1LL_2.l111I(this))
        .setMediaMetadata(
            MediaMetadata
                .Builder()
                .setTitle(title)
                .setSubtitle(artists.joinToString { it.name })
                .setArtist(artists.joinToString { it.name })
                .setArtworkUri(thumbnailUrl.toUri())
                .setAlbumTitle(albumInfo?.name)
                .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                .build(),
        )
        .build()

/**
 * Null when the item has no local configuration or its tag is not a SongDetails.
 */
val MediaItem.metadata: SongDetails?
    get() =
        localConfiguration?.tag as? SongDetails

fun SongDetails.toMediaItem(): MediaItem =
    MediaItem.Builder()
        .setMediaId(id)
        .setUri(id)
        .setCustomCacheKey(id)
        .setTag(this)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setSubtitle(artists.joinToString { it.name })
                .setArtist(artists.joinToString { it.name })
                .setArtworkUri(thumbnailUrl?.toUri())
                .setAlbumTitle(album?.title)
                .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                .build(),
        )
        .build()

// the names the menus call the two builders above under
fun Album.toMediaItemFromSong(): MediaItem = toMediaItem()

fun FavouriteSong.toMediaItemFromTrack(): MediaItem = toMediaItem()
