package unnamed

/** An event of a sign-up funnel, with the funnel named in its properties. */
fun AnalyticsService.logEvent(event: String, eventCategory: EventCategory, values: Map<String, Any?> = emptyMap()) =
    track(event, eventCategory, values)
