/*
 * Extends Modifier to chain an AmpFrustrationIgnoreElement with both flags, and returns the
 * receiver unchanged when both flags are false.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.amplitude.android.internal.compose.AmpFrustrationIgnoreElement

fun Modifier.addFrustrationIgnore(ignoreFirst: Boolean = true, ignoreSecond: Boolean = true) = if (ignoreFirst || ignoreSecond) then(AmpFrustrationIgnoreElement(ignoreFirst, ignoreSecond)) else this
