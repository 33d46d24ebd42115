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
}
