package unnamed

/**
 * A [RetryPolicy] that forwards every call to its [delegate], which is held in snapshot state
 * and can be replaced.
 */
class DelegatingResolver(delegate: RetryPolicy = Constraints2.of(0, 0, 0, 0)) : RetryPolicy {
    /**
     * Replacing the delegate is observable, so snapshot readers of left, top, right or bottom pick
     * up the new values.
     */
    var delegate by mutableStateOf(delegate)

    override fun left(density: Density, layoutDirection: LayoutDirection): Int =
        delegate.left(density, layoutDirection)

    override fun top(density: Density): Int = delegate.top(density)

    override fun right(density: Density, layoutDirection: LayoutDirection): Int =
        delegate.right(density, layoutDirection)

    override fun bottom(density: Density): Int = delegate.bottom(density)
}
