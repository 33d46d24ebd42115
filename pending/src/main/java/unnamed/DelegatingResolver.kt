package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [RetryPolicy] that forwards every call to its [delegate], which is held in snapshot state
 * and can be replaced.
 */
class DelegatingResolver(delegate: WindowInsets = Constraints2.of(0, 0, 0, 0)) : WindowInsets {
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
