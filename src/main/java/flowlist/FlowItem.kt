package flowlist

/** One search-history chip of FlowAdapter. */
class FlowItem {
    @JvmField var title: String? = null

    /** SearchHistoryCollector's name for title. */
    var text: String?
        get() = title
        set(value) { title = value }
}
