package unnamed

/** An event carrying one tag (e.g. the picked category's name), sent to the tracker's sink. */
fun AnalyticsTracker.logBQAndCelerbroAnalyticsEvent(eventName: String, tag: String) {
    trackEvent(eventName, mapOf("tag" to tag))
}

/** An event carrying one value (e.g. the picked category's name). */
fun AnalyticsTracker.trackEvent(event: String, value: String) {
    trackEvent(event, mapOf("value" to value))
}
