package unnamed

/** An event without properties. */
fun AnalyticsTracker.trackEvent(event: String) {
    trackEvent(event, emptyMap<String, Any>())
}

/** The same event sink under the name the scan screens use. */
fun AnalyticsTracker.logEvent(event: String) {
    trackEvent(event, emptyMap<String, Any>())
}

/** A screen view; the tracker records screens by name only, so the class name is not sent. */
fun AnalyticsTracker.trackScreen(screenName: String, screenClass: String?) {
    trackScreen(screenName)
}

/** The same screen view under the name the swagcode screen uses. */
fun AnalyticsTracker.logScreen(screenName: String, screenClass: String?) {
    trackScreen(screenName)
}

/** An event with its properties under the name the shop tab uses. */
fun AnalyticsTracker.track(event: String, params: Map<String, Any?> = emptyMap()) {
    trackEvent(event, params)
}
