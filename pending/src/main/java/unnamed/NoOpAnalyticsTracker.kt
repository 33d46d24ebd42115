package unnamed

/**
 * No-operation analytics tracker that only logs that each call was skipped.
 */
class NoOpAnalyticsTracker : AnalyticsTracker {

    /**
     * additionalData is ignored; only the title is logged.
     */
    override fun trackEvent(title: String, additionalData: Map<String, Any>) {
        Logger2.forest.log("Event tracking skipped for event: $title")
    }

    /**
     * memberID is not logged; only a fixed message is written.
     */
    override fun trackScreen(memberID: String) {
        Logger2.forest.log("associateUser skipped")
    }

    override fun setProperty(key: String, value: Any) {
        Logger2.forest.log("setUserProperty skipped")
    }

    override fun reset() {
        Logger2.forest.log("Identity reset skipped")
    }
}
