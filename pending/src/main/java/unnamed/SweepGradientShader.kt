/*
 * Builds an Android sweep gradient shader for a given size from a packed center offset, colors and
 * optional stops, and gives the brush value equality.
 */
package unnamed

import android.graphics.Shader

class SweepGradientShader(
    private val center: Long,
    private val colors: List<SurfaceColors>,
    private val stops: List<Float>? = null
) : ShaderBrush() {
    override fun createShader(size: Long): Shader {
        // With both sign bits masked off, a center equal to this constant falls back to the middle
        // of the size; otherwise each coordinate is taken from the center as is.
        val centerOffset = if ((center and 0x7fffffff7fffffffL) == 9205357640488583168L) {
            centerOf(size)
        } else {
            // An infinite x or y of the center is replaced by the width or height of the size
            val x = if (Float.fromBits((center shr 32).toInt()) != Float.POSITIVE_INFINITY) {
                Float.fromBits((center shr 32).toInt())
            } else {
                Float.fromBits((size shr 32).toInt())
            }
            val y = if (Float.fromBits((center and 0xffffffffL).toInt()) != Float.POSITIVE_INFINITY) {
                Float.fromBits((center and 0xffffffffL).toInt())
            } else {
                Float.fromBits((size and 0xffffffffL).toInt())
            }
            // x goes into the high 32 bits and y into the low 32; for a center of (+∞, 20) and a
            // size of 100×50 the result is (100, 20).
            OffsetValue.of(((x.toRawBits().toLong() shl 32) or ((y.toRawBits().toLong()) and 0xffffffffL)))
        }

        return createSweepGradientShader(
            center = centerOffset,
            colors = colors,
            stops = stops
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SweepGradientShader) return false

        if (!OffsetValue.areEqual(center, other.center)) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false

        return true
    }

    /**
     * Combines the center hash, colors and stops with the factor 31, using 0 for null stops, over
     * the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = OffsetValue.hash(center).hashCode()
        result = 31 * result + colors.hashCode()
        result = 31 * result + (stops?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val centerString = if ((center and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            "center=${OffsetValue.asString(center)}, "
        } else {
            ""
        }
        return "SweepGradient(${centerString}colors=$colors, stops=$stops)"
    }
}
