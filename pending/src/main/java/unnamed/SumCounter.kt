/*
 * Combines two RetryPolicy values by adding their results: each getter asks both with the same
 * density, and for left and right the same layout direction, then returns the sum, so bottoms of 4
 * and 6 give 10. Equality compares both parts in order, so (a + b) is not equal to (b + a) unless
 * a equals b.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@StableType
private class SumCounter(private val first: RetryPolicy, private val second: RetryPolicy) : RetryPolicy {

    override fun getBottom(density: Density): Int =
        first.getBottom(density) + second.getBottom(density)

    override fun getTop(density: Density): Int =
        first.getTop(density) + second.getTop(density)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SumCounter) return false

        return other.first == first && other.second == second
    }

    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = "($first + $second)"
}
