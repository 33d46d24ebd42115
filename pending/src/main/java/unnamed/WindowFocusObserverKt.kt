/*
 * Passes the window's focus state to a callback by collecting a snapshot flow of the focused flag.
 * The effect restarts only when the window info changes, and rememberUpdatedState supplies the
 * newest callback.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalWindowInfo

@Composable
fun WindowFocusObserver(onWindowFocusChanged: (Boolean) -> Unit) {
    val windowInfo = LocalWindowInfo.current
    val currentOnWindowFocusChanged = rememberUpdatedState(onWindowFocusChanged)
    LaunchedEffect(windowInfo) {
        snapshotFlow { windowInfo.isWindowFocused }.collect { focused ->
            currentOnWindowFocusChanged.value(focused)
        }
    }
}
