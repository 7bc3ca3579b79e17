// Members of the served Glide 4.16.0 under the obfuscated names the app's code calls.
package com.bumptech.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.ViewTarget

/** RequestManagerRetriever.get(activity) */
fun RequestManagerRetriever.l11ll1l(activity: FragmentActivity): RequestManager = get(activity)

/** RequestManager.asDrawable() */
fun RequestManager.LI1LLl(): RequestBuilder<Drawable> = asDrawable()

/** RequestManager.load(String) */
fun RequestManager.ll111(url: String?): RequestBuilder<Drawable> = load(url)

/** RequestManager.load(Integer) */
fun RequestManager.IlII1(resourceId: Int?): RequestBuilder<Drawable> = load(resourceId)

/** The manager's Glide and context, which the inlined asDrawable() hands to the builder. */
val RequestManager.lLlL1I1I: Glide get() = glide
val RequestManager.LLIIllL1I: Context get() = context

/** The RequestBuilder constructor (what RequestManager.as(class) calls). */
fun <T> IIIIlLllIL_2(glide: Glide, requestManager: RequestManager, transcodeClass: Class<T>, context: Context): RequestBuilder<T> =
    RequestBuilder(glide, requestManager, transcodeClass, context)

/**
 * The model step of load(): Glide's typed load for the model's type, so a resource id or an
 * android.resource Uri also gets the resource theme and signature here.
 */
fun <T> RequestBuilder<T>.lIIL(model: Any?): RequestBuilder<T> = when (model) {
    is Int -> load(model)
    is Uri -> load(model)
    is String -> load(model)
    else -> load(model)
}

/** The resource theme and signature step of load(); lIIL's typed load has applied them. */
fun <T> RequestBuilder<T>.LLLIL(request: RequestBuilder<T>): RequestBuilder<T> = request

/** RequestBuilder.apply(options) */
fun <T> RequestBuilder<T>.L1LlL11(options: BaseRequestOptions<*>): RequestBuilder<T> = apply(options)

/** RequestBuilder.thumbnail(request) */
fun <T> RequestBuilder<T>.IIlL(thumbnail: RequestBuilder<T>?): RequestBuilder<T> = thumbnail(thumbnail)

/** RequestBuilder.into(view) */
fun <T> RequestBuilder<T>.L1I1LI(view: ImageView): ViewTarget<ImageView, T> = into(view)

/** placeholder(resourceId) of request options or a request */
fun <T : BaseRequestOptions<T>> T.LI1LLl(resourceId: Int): T = placeholder(resourceId)

/** error(resourceId) of request options or a request */
fun <T : BaseRequestOptions<T>> T.lIll(resourceId: Int): T = error(resourceId)
