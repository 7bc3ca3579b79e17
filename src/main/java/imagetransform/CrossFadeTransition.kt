package imagetransform

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** Glide's drawable cross-fade. */
fun CrossFadeTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
