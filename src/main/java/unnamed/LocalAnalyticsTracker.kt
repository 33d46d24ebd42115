package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The analytics tracker of the screen's fragment, handed to its composables; read outside a
 * provider it is the no-op tracker.
 */
val LocalAnalyticsTracker = staticCompositionLocalOf<AnalyticsTracker> {
    NoOpAnalyticsTracker()
}
