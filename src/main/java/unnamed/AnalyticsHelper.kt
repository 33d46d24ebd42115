package unnamed

/**
 * Logs a named event through the given [AnalyticsService]; a tracking failure never reaches the
 * caller's flow.
 */
object AnalyticsHelper {
    fun logEvent(analyticsService: AnalyticsService, eventName: String) {
        try {
            analyticsService.logEvent(eventName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
