/*
 * Coordinates a collapsing toolbar and an extra vertical offset held in offsetY during nested
 * scrolling. Before the child scrolls, each delta is split between the toolbar and the offset, and
 * every change to the offset goes through an OffsetTracker. Downward flings are handed to the
 * toolbar's fling before the child sees them.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class EnterAlwaysNestedScrollConnection(
    private val offsetY: MutableState<Int>,
    private val toolbarState: ToolbarState,
    private val flingBehavior: FlingBehavior
) : NestedScrollConnection {
    private val offsetTracker = OffsetTracker(offsetValue = offsetY)

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val deltaY = available.y
        val totalOffset = toolbarState.height

        // Example up: deltaY -30, consumeScroll returns -10, height 100, offsetY -80: -20 against
        // bound -20 gives -20 tracked and -30 consumed.
        return if (deltaY < 0) {
            val unConsumed = toolbarState.consumeScroll(deltaY)
            val consumed = (deltaY - unConsumed).coerceAtLeast(-totalOffset - offsetY.value.toFloat())
            offsetTracker.track(consumed)
            Offset(0F, unConsumed + consumed)
        } else {
            // Example down: deltaY 30, offsetY -20: the offset takes 20, and the remaining 10 goes
            // to the toolbar.
            val consumed = deltaY.coerceAtMost(-offsetY.value.toFloat())
            offsetTracker.track(consumed)
            Offset(0F, consumed + toolbarState.consumeScroll(deltaY - consumed))
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // For zero or negative velocity, consumed equals available, so the returned y is zero.
        val consumed = if (available.y > 0f) toolbarState.fling(flingBehavior, available.y)
        else available.y
        return Velocity(0f, available.y - consumed)
    }
}
