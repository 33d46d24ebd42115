package unnamed

import javax.inject.Inject

/**
 * The [AnalyticsTracker] the screens are given: the same analytics as [AnalyticsService], a screen
 * being a screen_view event that names it.
 */
class AnalyticsServiceTracker @Inject constructor(
    private val analyticsService: AnalyticsService
) : AnalyticsTracker {

    override fun reset() = analyticsService.reset()

    override fun setProperty(key: String, value: Any) = analyticsService.setProperty(key, value)

    override fun trackEvent(event: String, properties: Map<String, *>) =
        analyticsService.logEvent(event, properties)

    override fun trackScreen(screenId: String) =
        analyticsService.logEvent("screen_view", mapOf("screen_name" to screenId))
}
