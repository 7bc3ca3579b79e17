package okhttp3

import okhttp3.MediaType.Companion.toMediaType

/** OkHttp's media-type parser, under the name the app's interceptor calls it by. */
object l1L1lLL1_2 {
    @JvmStatic
    fun ILllll1(mediaType: String): MediaType = mediaType.toMediaType()
}
