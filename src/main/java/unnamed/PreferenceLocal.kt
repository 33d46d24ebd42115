package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import com.teltelin.swagbucksmobile.model.storage.AppPreferenceManager

/**
 * The preferences of the screen's fragment, handed to its composables (the shop tab provides
 * them); read outside a provider it fails, like [LocalAnalyticsTracker].
 */
val PreferenceLocal = staticCompositionLocalOf<AppPreferenceManager> {
    error("No AppPreferenceManager provided")
}
