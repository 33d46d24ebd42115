/*
 * A layout modifier node that measures its child at a fraction of the width and height held in
 * optional State values, falling back to the incoming constraints on any axis whose state is null
 * or holds Int.MAX_VALUE.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.node.LayoutModifierNode

class FractionSizeModifier(
    var fraction: Float,
    var width: State<Int>? = null,
    var height: State<Int>? = null
) : Modifier.Node(), LayoutModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Int.MAX_VALUE marks a missing or unbounded size; the incoming constraints are used then
        val scaledWidth = width.let {
            // For example a width of 200 with fraction 0.5 rounds to 100.
            if (it != null && it.value != Int.MAX_VALUE) Math.round(it.value * fraction) else Int.MAX_VALUE
        }
        val scaledHeight = height.let {
            if (it != null && it.value != Int.MAX_VALUE) Math.round(it.value * fraction) else Int.MAX_VALUE
        }

        // A scaled axis gets equal min and max, so the child is measured at exactly that size;
        // other axes keep the incoming range.
        val minWidth = if (scaledWidth != Int.MAX_VALUE) scaledWidth else constraints.minWidth
        val minHeight = if (scaledHeight != Int.MAX_VALUE) scaledHeight else constraints.minHeight

        val placeable: Placeable = measurable.measure(
            Constraints(
                minWidth,
                if (scaledWidth == Int.MAX_VALUE) constraints.maxWidth else scaledWidth,
                minHeight,
                if (scaledHeight == Int.MAX_VALUE) constraints.maxHeight else scaledHeight
            )
        )

        return layout(placeable.l1(), placeable.g1()) {
            placeable.O(0, 0)
        }
    }
}
