package transform

/** Glide's centre-crop transform. */
typealias DefaultTransform = com.bumptech.glide.load.resource.bitmap.CenterCrop
