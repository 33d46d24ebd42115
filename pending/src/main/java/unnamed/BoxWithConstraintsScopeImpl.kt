/*
 * Exposes layout constraints in Dp instead of pixels through the given density, and hands box
 * alignment modifiers to BoxScopeInstance.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal data class BoxWithConstraintsScopeImpl(
    val density: Density,
    override val constraints: Constraints,
) : BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    /**
     * An unbounded max becomes Dp.Infinity instead of converting the infinite pixel value.
     */
    override val maxWidth: Dp get() = if (constraints.hasBoundedWidth) density.toDp(constraints.maxWidth) else Dp.Infinity
    /**
     * Same rule as maxWidth on the vertical axis.
     */
    override val maxHeight: Dp get() = if (constraints.hasBoundedHeight) density.toDp(constraints.maxHeight) else Dp.Infinity
    /**
     * No infinity check is needed here, because Constraints never allows an infinite minimum, so
     * the pixel value always converts directly.
     */
    override val minWidth: Dp get() = density.toDp(constraints.minWidth)
    override val minHeight: Dp get() = density.toDp(constraints.minHeight)
}
