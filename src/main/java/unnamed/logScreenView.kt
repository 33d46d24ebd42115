package unnamed

/**
 * A screen view: the screen's name and the class that shows it, as the analytics "screen_view"
 * event carries them.
 */
fun AnalyticsService.logScreenView(screenName: String, screenClass: String?) {
    logEvent(
        "screen_view", mapOf(
            "screen_name" to screenName,
            "screen_class" to screenClass
        )
    )
}

/** The same screen view for the screens given the [AnalyticsTracker]. */
fun AnalyticsTracker.logScreenView(screenName: String, screenClass: String?) {
    logEvent(
        "screen_view", mapOf(
            "screen_name" to screenName,
            "screen_class" to screenClass
        )
    )
}
