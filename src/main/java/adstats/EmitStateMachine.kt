package adstats

/**
 * An ad placement's counters, reported with its paid events.
 */
class EmitStateMachine {
    var openCount = 0
    var adName: Any? = null
    var preloadCount = 0
}
