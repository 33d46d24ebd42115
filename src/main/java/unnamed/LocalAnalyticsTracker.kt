package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The analytics tracker of the screen's fragment, handed to its composables; read outside a
 * provider it fails, as no screen is meant to track without its fragment's tracker.
 */
val LocalAnalyticsTracker = staticCompositionLocalOf<AnalyticsTracker> {
    error("No AnalyticsTracker provided")
}
