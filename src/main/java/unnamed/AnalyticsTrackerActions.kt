package unnamed

/** An event of a screen, named by [eventName], with the values it carries. */
fun AnalyticsTracker.log(eventName: String, eventMap: Map<String, Any?> = emptyMap()) {
    trackEvent(eventName, eventMap)
}

/** An action of the member in a section ([category]), with the values it carries. */
fun AnalyticsTracker.trackAction(category: String, params: Map<String, Any?> = emptyMap()) {
    trackEvent(category, params)
}
