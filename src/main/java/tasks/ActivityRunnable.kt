package tasks

// The artist screen's name for the runnable that starts its shimmer.
typealias ActivityRunnable = app.dispatch.DispatchRunnable
