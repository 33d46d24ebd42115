package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/** Calls [block] each time the element comes (back) into view in its window. */
fun Modifier.trackVisibility(block: () -> Unit): Modifier = onVisible(block)

/**
 * Like [trackVisibility], but the element counts as in view only once at least 1/[threshold] of its
 * height shows in the window.
 */
fun Modifier.trackVisibilityWithThreshold(threshold: Int = 2, onVisible: () -> Unit): Modifier = composed {
    var shown by remember { mutableStateOf(false) }
    onGloballyPositioned { coordinates ->
        val height = coordinates.size.height
        val visible = coordinates.isAttached && height > 0 &&
            coordinates.boundsInWindow().let { it.width > 0f && it.height * threshold >= height }
        if (visible && !shown) onVisible()
        shown = visible
    }
}
