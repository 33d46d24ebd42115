package unnamed

/** Analytics events of the sign-in and sign-up screens, sent through [AnalyticsService]. */
object AnalyticsLogger {
    /** An event of a funnel, with the funnel named in its properties. */
    fun track(
        analyticsService: AnalyticsService,
        event: String,
        category: EventCategory,
        properties: Map<String, Any?> = emptyMap(),
    ) {
        analyticsService.logEvent(event, properties + ("category" to category.value))
    }

    /** A completed sign-in and how it was made. */
    fun onLogin(analyticsService: AnalyticsService, method: String) {
        analyticsService.logEvent("login", mapOf("method" to method))
    }

    /** A plain event without properties. */
    fun logEvent(analyticsService: AnalyticsService, event: String) {
        analyticsService.logEvent(event)
    }

    /** A failed step of a funnel: why it failed and the status the server gave. */
    fun trackError(
        analyticsService: AnalyticsService,
        event: String,
        category: EventCategory,
        errorReason: LoginResultType,
        errorMessage: Int?,
    ) {
        track(
            analyticsService,
            event,
            category,
            mapOf("error_reason" to errorReason.toString(), "http_status_code" to errorMessage),
        )
    }
    /** A plain event under the name the games screens use. */
    fun trackEvent(analyticsService: AnalyticsService, event: String) {
        analyticsService.logEvent(event)
    }

    /** An event with one free-form value (the games onboarding sends the offer id). */
    fun trackEvent(analyticsService: AnalyticsService, event: String, params: String) {
        analyticsService.logEvent(event, mapOf("params" to params))
    }

    /** A screen view, by screen name and the class that shows it. */
    fun trackScreen(analyticsService: AnalyticsService, screenName: String, screenClass: String?) {
        analyticsService.logScreenView(screenName, screenClass)
    }

    /** The same screen view under the name the age and gender picker uses. */
    fun logScreenView(analyticsService: AnalyticsService, screenName: String, screenClass: String?) {
        analyticsService.logScreenView(screenName, screenClass)
    }
}
