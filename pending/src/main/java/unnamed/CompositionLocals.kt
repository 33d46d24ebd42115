/*
 * Provides a nullable ScopedResourceProvider through composition, defaulting to null when
 * unprovided.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDefault: ProvidableCompositionLocal<ScopedResourceProvider?> = compositionLocalOf { null }
