/*
 * Merges two WindowInsets so that each edge is the larger of the two inputs' values, computed
 * fresh on every query. Equality and hashing depend on the order of the pair, so swapping first
 * and second gives an unequal object unless both inputs are equal.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.Stable

/** Combines two insets by taking the larger value on every side. */
@Stable
class MaxSizeCombiner(private val first: WindowInsets, private val second: WindowInsets) : WindowInsets {

    /**
     * Example: left insets of 10 and 24 px give 24, because the values are compared, not summed.
     */
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        maxOf(first.getLeft(density, layoutDirection), second.getLeft(density, layoutDirection))

    override fun getTop(density: Density): Int =
        maxOf(first.getTop(density), second.getTop(density))

    override fun getBottom(density: Density): Int =
        maxOf(first.getBottom(density), second.getBottom(density))

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        maxOf(first.getRight(density, layoutDirection), second.getRight(density, layoutDirection))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxSizeCombiner) return false
        return other.first == first && other.second == second
    }

    /**
     * This matches equals, so equal ordered pairs always give equal hashes.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = "($first ∪ $second)"
}
