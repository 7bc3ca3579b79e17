package imagetransform

/** Glide's rounded-corners transform (radius in pixels). */
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
