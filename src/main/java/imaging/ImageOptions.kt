package imaging

/** The one options class, imageloader.ImageOptions. */
typealias ImageOptions = imageloader.ImageOptions
