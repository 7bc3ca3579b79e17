package com.belrorix.intelligence.musics.local

import imageloader.ImageOptions

/** The album screen's name for a fresh set of Glide request options. */
object LLL1 {
    @JvmStatic
    fun l1LL_2(): ImageOptions = ImageOptions()
}
