package app.util

/**
 * Stand-in for the analytics service (another app): keeps the events in memory and logs them.
 */
object EventTracker {
    /** Every event tracked so far, as "category/action" or "category/action/key=value". */
    val events = ArrayList<String>()

    @JvmStatic
    fun track(category: String, action: String) = record("$category/$action")

    @JvmStatic
    fun trackWithParam(category: String, action: String, key: String, value: String) =
        record("$category/$action/$key=$value")

    private fun record(event: String) {
        events.add(event)
        LogUtils.d("event: $event")
    }
}
