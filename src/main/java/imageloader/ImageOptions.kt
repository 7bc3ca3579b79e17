package imageloader

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.BaseRequestOptions

/**
 * Glide request options under the app's name: the one class behind image., imaging., options.,
 * glideoptions., imageload. and unnamed.ImageOptions. Requests take it through apply().
 */
class ImageOptions : BaseRequestOptions<ImageOptions>() {
    /** The cross-fade given by transition(); Glide's apply() carries no transition, a request sets its own. */
    var crossFade: DrawableTransitionOptions? = null
        private set

    /** Glide's transform when required, optionalTransform otherwise. */
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): ImageOptions =
        if (isRequired) transform(transformation) else optionalTransform(transformation)

    fun LIL1LI(transformation: Transformation<Bitmap>, isRequired: Boolean): ImageOptions =
        transform(transformation, isRequired)

    fun placeholderOfDrawableRes(resourceId: Int): ImageOptions = placeholder(resourceId)

    fun fallbackOfDrawableRes(resourceId: Int): ImageOptions = fallback(resourceId)

    fun transition(transition: DrawableTransitionOptions): ImageOptions {
        crossFade = transition
        return this
    }

    companion object {
        /** Online covers: corners rounded by 6dp. */
        @JvmStatic
        val coverOptions: ImageOptions by lazy { ImageOptions().transform(RoundedCorners(SizeUtils.dp2px(6f))) }

        /** Covers filling their view: centre crop. */
        @JvmStatic
        val localCoverOptions: ImageOptions by lazy { ImageOptions().transform(CenterCrop()) }
    }
}
