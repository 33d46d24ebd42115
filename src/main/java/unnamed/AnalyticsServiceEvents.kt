package unnamed

/**
 * Named-argument form of [AnalyticsService.logEvent] that the shop screens call: an event with
 * its parameters.
 */
fun AnalyticsService.logEvent(eventName: String, params: Map<String, Any?>) {
    logEvent(eventName, properties = params)
}

/** A page view of a screen shown by [screenClass] (the shop's list screens). */
fun AnalyticsLogger.logPageView(analyticsService: AnalyticsService, pageName: String, screenClass: String?) {
    analyticsService.logScreenView(pageName, screenClass)
}
