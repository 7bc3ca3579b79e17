package callbacks

// The artist screen's name for the banner-load listener that shows its banner.
typealias ActivityCallback = app.ads.banner.DispatchHolder
