/*
 * Wraps an Int in an inline value class with two named constants, 0 and 1, each printing its name;
 * other values print "Unknown".
 */
package unnamed

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmInline

@Immutable
@JvmInline
value class ImpressionMode internal constructor(
    private val raw: Int,
) {
    companion object {
        val nonZero: ImpressionMode = ImpressionMode(0)
        val evenOdd: ImpressionMode = ImpressionMode(1)
    }

    override fun toString() = when (this) {
        nonZero -> "NonZero"
        evenOdd -> "EvenOdd"
        else -> "Unknown"
    }
}
