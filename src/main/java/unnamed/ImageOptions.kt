package unnamed

/** The one options class, imageloader.ImageOptions. */
typealias ImageOptions = imageloader.ImageOptions
