package callbacks

/** The mood screen's name for the banner callback. */
typealias AdLoadCallback = app.tasks.TypedWrapper
