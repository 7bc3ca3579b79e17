// Glide's entry points under the obfuscated name the app's code calls; joins to the served
// Glide 4.16.0 (com.github.bumptech.glide:glide).
package com.bumptech.glide

import android.content.Context
import android.view.View
import com.bumptech.glide.manager.RequestManagerRetriever

/** Glide.get(context), with its bitmap pool under the field name the app reads. */
class ILllll1_2 private constructor(glide: Glide) {
    @JvmField
    val lLlL1I1I: imagecache.BitmapPool = imagecache.BitmapPool(glide.bitmapPool)

    companion object {
        /** Glide.get(context) */
        @JvmStatic
        fun L1LlL11(context: Context): ILllll1_2 = ILllll1_2(Glide.get(context))

        /** Glide's request-manager retriever; l11ll1l(activity) gives the activity's manager. */
        @JvmStatic
        fun ILllll1(context: Context): RequestManagerRetriever = Glide.get(context).requestManagerRetriever

        /** Glide.with(view) */
        @JvmStatic
        fun lIll(view: View): RequestManager = Glide.with(view)

        /** Glide.with(context) */
        @JvmStatic
        fun LIll(context: Context): RequestManager = Glide.with(context)
    }
}
