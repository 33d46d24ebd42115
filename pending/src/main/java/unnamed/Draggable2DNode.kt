/*
 * Bridges a two-dimensional drag gesture to plain callbacks: packed Long deltas and velocities
 * from the base node are wrapped as Offset and Velocity and passed to onDelta and
 * onVelocityChange. A drag runs inside DragState.drag at user-input priority, with each delta's
 * packed position sign-flipped when reverseDirection is set. update swaps in new settings and asks
 * the base to reset pointer input only when the state holder or the direction changed.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

internal class Draggable2DNode(
    var pointerInputFilter: DragState,
    canDrag: (DragPointerEvent) -> Boolean,
    startDragImmediately: Boolean,
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    reverseDirection: Boolean,
    onDelta: (Offset) -> Unit,
    onVelocityChange: (Velocity) -> Unit,
) : BaseDraggableNode(
    canDrag = canDrag,
    startDragImmediately = startDragImmediately,
    interactionSource = interactionSource,
    orientationLock = null,
) {
    var enabled: Boolean = enabled
        private set
    var reverseDirection: Boolean = reverseDirection
        private set
    var onDelta: (Offset) -> Unit = onDelta
        private set
    var onVelocityChange: (Velocity) -> Unit = onVelocityChange
        private set

    override fun dispatchDelta(delta: Long) {
        onDelta.invoke(Offset(delta))
    }

    override fun dispatchVelocity(velocity: Long) {
        onVelocityChange.invoke(Velocity(velocity))
    }

    /**
     * Each delta from forEachDelta is reversed if needed, then handed to dragBy inside the
     * DragState's drag block.
     */
    override suspend fun drag(forEachDelta: suspend ((ColorState.Solid) -> Unit) -> Unit) {
        pointerInputFilter.drag(
            dragPriority = MutatePriority.UserInput,
            block = {
                forEachDelta { dragDelta ->
                    val dragAmount = reverseIfNeeded(dragDelta.posClass)
                    dragBy(dragAmount)
                }
            },
        )
    }

    override fun isEnabled(): Boolean = enabled

    // Negates both packed float components by flipping their sign bits.
    private fun reverseIfNeeded(value: Long): Long =
        when {
            // Long.MIN_VALUE sets bit 63 and 0x80000000L sets bit 31, the sign bits of the high
            // and low floats, so Offset(3f, -2f) becomes (-3f, 2f).
            reverseDirection -> value xor (Long.MIN_VALUE or 0x80000000L)
            else -> value
        }

    fun update(
        pointerInputFilter: DragState,
        canDrag: (DragPointerEvent) -> Boolean,
        startDragImmediately: Boolean,
        interactionSource: MutableInteractionSource?,
        enabled: Boolean,
        reverseDirection: Boolean,
        onDelta: (Offset) -> Unit,
        onVelocityChange: (Velocity) -> Unit
    ) {
        // Only a new state holder or a new direction forces a pointer-input reset; callbacks and
        // enabled are read at call time, so replacing them needs no reset.
        var shouldResetPointerInput = false

        if (this.pointerInputFilter != pointerInputFilter) {
            this.pointerInputFilter = pointerInputFilter
            shouldResetPointerInput = true
        }

        if (this.reverseDirection != reverseDirection) {
            this.reverseDirection = reverseDirection
            shouldResetPointerInput = true
        }

        this.onDelta = onDelta
        this.onVelocityChange = onVelocityChange
        this.enabled = enabled

        updateState(
            canDrag = canDrag,
            startDragImmediately = startDragImmediately,
            interactionSource = interactionSource,
            orientationLock = null,
            shouldResetPointerInput = shouldResetPointerInput
        )
    }
}
