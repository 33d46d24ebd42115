/*
 * Describes a fixed corner size in dp for Compose shapes and exposes it to the inspector as a Dp
 * value.
 */
package unnamed

import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

data class CornerSize(private val size: Float) : androidx.compose.foundation.shape.CornerSize, InspectableValue {

    /**
     * layoutSize is ignored, so the corner stays the same whatever the shape's size.
     */
    override fun toPx(layoutSize: Long, density: Density): Float = density.toPx(size)

    override fun valueOverride(): Any {
        return Dp(dpValue())
    }

    fun dpValue(): Float {
        return size
    }

    override fun toString(): String {
        return "CornerSize(size = ${size}.dp)"
    }
}
