/*
 * Overscroll handler whose nested-scroll connection folds vertical post-scroll into the offset
 * state, without animation.
 */
package unnamed

public class OverscrollEffect(
    override val state: OffsetState,
    public val enabledProvider: () -> Boolean = { true }
) : OverscrollHandler {

    override val isInteractive: Boolean = true

    override var nestedScrollConnection: ScrollConnection = object : ScrollConnection {
        override fun onPostScroll(consumed: Long, available: Long, source: Int): Long {
            // When disabled, the offset is left untouched.
            if (!enabledProvider()) return OffsetValue.Companion.zero()
            if (OffsetValue.y(consumed) == 0f && OffsetValue.y(available) > 0) {
                // Nothing was consumed while more scroll is available: reset the offset
                state.updateOffset(0.0f)
            } else {
                // Adds the consumed vertical scroll to the current offset.
                state.updateOffset(OffsetValue.y(consumed) + state.currentOffset())
            }
            // Returns zero on every path, so none of the remaining scroll is claimed.
            return OffsetValue.Companion.zero()
        }
    }

    override val offsetAnimatable: AnimationEasing<Float>? = null

    override val animationSpec: AnimationSpecification<Float>? = null
}
