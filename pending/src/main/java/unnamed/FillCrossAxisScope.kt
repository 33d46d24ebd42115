/*
 * Supplies item-scope modifiers for a column whose cross-axis size bounds and weight bounds are
 * given at construction. The alignment and weight modifiers are passed unchanged to
 * ColumnItemScopeInstance. Only the cross-axis fraction modifier is built here: it checks the
 * fraction, then appends a FillCrossAxisSizeElement.
 */
package unnamed

import androidx.annotation.FloatRange
import androidx.compose.foundation.layout.FillCrossAxisSizeElement
import androidx.compose.ui.Modifier

internal class FillCrossAxisScope(
    override val minCrossSize: Int,
    override val maxCrossSize: Int,
    override val minWeight: Float,
    override val maxWeight: Float
) : ColumnItemScope, CrossAxisItemScope {
    /**
     * Every modifier except fillCrossAxisFraction delegates to this shared instance.
     */
    private val defaultScope = ColumnItemScopeInstance
    override fun Modifier.alignByMeasure(alignmentLineBlock: (MeasuredItem) -> Int): Modifier {
        return defaultScope.run { this@alignByMeasure.alignByMeasure(alignmentLineBlock) }
    }

    override fun Modifier.weight(@FloatRange(from = 0.0, fromInclusive = false) weight: Float, fill: Boolean): Modifier {
        return defaultScope.run { this@weight.weight(weight, fill) }
    }

    override fun Modifier.alignBy(alignmentLine: ItemAlignmentLine): Modifier {
        return defaultScope.run { this@alignBy.alignBy(alignmentLine) }
    }

    override fun Modifier.align(alignment: ItemAlignment.Horizontal): Modifier {
        return defaultScope.run { this@align.align(alignment) }
    }

    override fun Modifier.fillCrossAxisFraction(fraction: Float): Modifier {
        // The inclusive range accepts 0.0 and 1.0 but rejects values such as 1.5, and also NaN,
        // because NaN fails both bound comparisons.
        if (fraction !in 0.0f..1.0f) {
            invalidArgument("invalid fraction $fraction; must be >= 0 and <= 1.0")
        }
        // Using then keeps any modifiers already in the chain ahead of the fill element.
        return this@fillCrossAxisFraction.then(FillCrossAxisSizeElement(fraction))
    }
}
