/*
 * Left and right are first mapped through the layout direction onto start or end before the mask
 * is tested, while top and bottom are tested directly. Any side missing from the mask yields 0
 * without calling the delegate. Equality and hashing depend on both delegate and mask.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Reports the delegate's insets only on the sides included in [mask]
class AlignmentFilter(
    val delegate: WindowInsets,
    val mask: WindowInsetsSides
) :
    WindowInsets {
    /**
     * In LTR the left edge is the start side, in RTL it is the end side; e.g. a start-only mask
     * returns the delegate's left in LTR but 0 in RTL.
     */
    override fun left(density: Density, layoutDirection: LayoutDirection): Int {
        val widthAlign = if (layoutDirection == LayoutDirection.Ltr) {
            WindowInsetsSides.Companion.start
        } else {
            WindowInsetsSides.Companion.end
        }
        return if (mask.includes(widthAlign))
            delegate.left(density, layoutDirection)
        else 0
    }

    override fun top(density: Density): Int {
        return if (mask.includes(WindowInsetsSides.Companion.top))
            delegate.top(density)
        else 0
    }

    override fun bottom(density: Density): Int {
        return if (mask.includes(WindowInsetsSides.Companion.bottom))
            delegate.bottom(density)
        else 0
    }

    /**
     * Mirrors left: right is end in LTR and start in RTL, so a start-only mask gives 0 here in
     * LTR.
     */
    override fun right(density: Density, layoutDirection: LayoutDirection): Int {
        val widthAlign = if (layoutDirection == LayoutDirection.Ltr) {
            WindowInsetsSides.Companion.end
        } else {
            WindowInsetsSides.Companion.start
        }
        return if (mask.includes(widthAlign))
            delegate.right(density, layoutDirection)
        else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignmentFilter) return false

        return delegate == other.delegate &&
                mask == other.mask
    }

    /**
     * Mixes both fields, so filters that are equal by delegate and mask hash alike.
     */
    override fun hashCode(): Int {
        return delegate.hashCode() * 31 + mask.hashCode()
    }

    override fun toString(): String {
        return "($delegate only $mask)"
    }
}
