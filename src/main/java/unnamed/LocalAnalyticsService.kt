package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The analytics service of the screen's fragment, handed to its composables; a composable read
 * outside a provider fails, as no screen is meant to track without its fragment's service.
 */
val LocalAnalyticsService = staticCompositionLocalOf<AnalyticsService> {
    error("No AnalyticsService provided")
}
