package unnamed

/**
 * The analytics tracker the view models and screens are given. Only the members that the code in
 * the build calls are declared; each call names an event and, optionally, its properties.
 */
interface AnalyticsService {
    fun logEvent(eventName: String, properties: Map<String, Any?> = emptyMap())

    /** A property of the member's analytics profile (country, sign-up method, ...). */
    fun setProperty(key: String, value: Any?) = logEvent("set_property", mapOf(key to value))

    /** Forgets the member's analytics profile, as when a sign-in is refused. */
    fun reset() = logEvent("reset")

    /** An event without properties. */
    fun trackEvent(eventName: String) = logEvent(eventName)

    /** An event of a funnel, with the funnel named in its properties. */
    fun track(event: String, category: EventCategory, properties: Map<String, Any?> = emptyMap()) =
        AnalyticsLogger.track(this, event, category, properties)

    /** A failed step of a funnel: why it failed and the status the server gave. */
    fun trackError(event: String, category: EventCategory, errorReason: LoginResultType, statusCode: Int?) =
        AnalyticsLogger.trackError(this, event, category, errorReason, statusCode)
}

/** A piece of content the member opened (a survey, an offer), with the screen it was opened on. */
fun AnalyticsService.logContentView(contentType: String, screenClass: String?) =
    logEvent("content_view", mapOf("content_type" to contentType, "screen_class" to screenClass))
