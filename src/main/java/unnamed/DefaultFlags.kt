/*
 * Composition local holding a Boolean flag, false unless a provider overrides it.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val defaultFlow: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
