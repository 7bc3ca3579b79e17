package crop

/** Glide's circle crop, for the artists' round avatars. */
typealias AvatarTransform = com.bumptech.glide.load.resource.bitmap.CircleCrop
