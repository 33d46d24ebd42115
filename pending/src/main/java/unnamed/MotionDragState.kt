package unnamed

/**
 * The factories below keep the fields consistent: a dragging state carries zero velocity, a
 * released state carries zero drag amount.
 */
public data class MotionDragState(
    public val isDragging: Boolean,
    public val dragAmount: PackedOffset,
    public val velocity: PackedVelocity,
) {
    public companion object {
        // While dragging the velocity is not tracked yet.
        public fun dragging(dragAmount: PackedOffset): MotionDragState =
            MotionDragState(
                isDragging = true,
                dragAmount = dragAmount,
                velocity = PackedVelocity.Zero
            )

        // After the drag only the velocity is kept.
        public fun notDragging(velocity: PackedVelocity): MotionDragState =
            MotionDragState(
                isDragging = false,
                dragAmount = PackedOffset.Zero,
                velocity = velocity
            )
    }
}
