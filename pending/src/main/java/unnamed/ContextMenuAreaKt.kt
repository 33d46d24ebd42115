/*
 * ContextMenuArea wraps content in a Box. When enabled, a detected context-menu press calls
 * onClick and then sets the shared ContextMenuState to Open at the press offset. ContextMenu reads
 * that state and draws a popup only while it is Open. Because the menu is the Box's last child, it
 * is drawn over content.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.annotations.TestOnly

@TestOnly
@Composable
fun ContextMenu(
    state: ContextMenuState,
    onDismiss: () -> Unit, modifier: Modifier = Modifier, builder: (ContextMenuBuilder.() -> Unit)
) {
    // Nothing is shown while the menu is closed
    val status = state.status
    if (status !is ContextMenuState.Status.Open) return
    ContextMenuPopup(
        onDismiss = onDismiss,
        state = remember(status) {
            // Keyed on status, so a new Open position rebuilds the popup state instead of keeping
            // the old offset.
            ContextMenuPopupState(status.position.toPopupPosition())
        }, builder = builder, modifier = modifier
    )
}

@Composable
fun ContextMenuArea(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    builder: (ContextMenuBuilder.() -> Unit),
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(
        modifier = if (enabled) {
            modifier.detectContextMenuGestures(
                onPress = remember(state, onClick) {
                    { offset ->
                        onClick()
                        state.status = ContextMenuState.Status.Open(offset)
                    }
                }
            )
        } else modifier,
        propagateMinConstraints = true,
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        ContextMenu(state, onDismiss, builder = builder)
    }
}
