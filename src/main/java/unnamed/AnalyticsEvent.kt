package unnamed

/**
 * Analytics work a view model asks its screen to do; the screen passes [TrackClickEvent.data] to
 * the analytics service.
 */
sealed class AnalyticsEvent : UiAction() {
    data class TrackClickEvent(val data: String) : AnalyticsEvent()
}
