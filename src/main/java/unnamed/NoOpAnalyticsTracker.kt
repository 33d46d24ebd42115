package unnamed

import timber.log.Timber

/**
 * No-operation analytics tracker that only logs that each call was skipped.
 */
class NoOpAnalyticsTracker : AnalyticsTracker {

    /**
     * additionalData is ignored; only the title is logged.
     */
    override fun trackEvent(title: String, additionalData: Map<String, *>) {
        Timber.d("Event tracking skipped for event: $title")
    }

    /**
     * memberID is not logged; only a fixed message is written.
     */
    override fun trackScreen(memberID: String) {
        Timber.d("associateUser skipped")
    }

    override fun setProperty(key: String, value: Any) {
        Timber.d("setUserProperty skipped")
    }

    override fun reset() {
        Timber.d("Identity reset skipped")
    }
}
