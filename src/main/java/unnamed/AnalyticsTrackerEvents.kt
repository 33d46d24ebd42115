package unnamed

/**
 * Named-argument forms of [AnalyticsTracker.trackEvent] that the analytics helpers call:
 * an event with its parameters.
 */
fun AnalyticsTracker.trackEvent(event: String, params: Map<String, Any?>) {
    trackEvent(event, params)
}

fun AnalyticsTracker.logEvent(event: String, params: Map<String, Any?>) {
    trackEvent(event, params)
}
