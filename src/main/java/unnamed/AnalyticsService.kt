package unnamed

/**
 * The analytics tracker the view models and screens are given. Only the members that the code in
 * the build calls are declared; each call names an event and, optionally, its properties.
 */
interface AnalyticsService {
    fun logEvent(eventName: String, properties: Map<String, Any?> = emptyMap())

    /** An event without properties. */
    fun trackEvent(eventName: String) = logEvent(eventName)
}
