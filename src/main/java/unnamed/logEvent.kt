package unnamed

/** An event of a sign-up funnel, with the funnel named in its properties. */
fun AnalyticsService.logEvent(event: String, eventCategory: EventCategory, values: Map<String, Any?> = emptyMap()) =
    track(event, eventCategory, values)

/** An event with the name of what it was about as its content (the home promotion cards). */
fun logEvent(analyticsService: AnalyticsService, eventName: String, content: String? = null) =
    analyticsService.logEvent(eventName, if (content == null) emptyMap() else mapOf("content" to content))

/** An event of the Compose home sections, sent through the screen's [AnalyticsTracker]. */
fun logEvent(analyticsTracker: AnalyticsTracker, eventName: String, param: Map<String, Any?> = emptyMap()) =
    analyticsTracker.trackEvent(eventName, param)
