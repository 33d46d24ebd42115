/*
 * Holds one process-wide composable lambda that any caller can replace; it renders nothing until
 * then.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ComposeLambdaHolder {
    var content: @Composable () -> Unit = {}
}
