package unnamed

import kotlin.math.PI
import kotlin.math.sin
import androidx.compose.runtime.Immutable

@Immutable
@Deprecated(
    "Material's Swipeable has been replaced by Foundation's AnchoredDraggable APIs. " +
        "Please see developer.android.com for an overview of the changes and a migration guide.",
)
internal data class ResistanceConfig(
    /** The basis value of the resistance calculation. */
    val basis: Float,
    /** Factor by which to reduce the resistance, when the overflow is negative. */
    val factorAtMin: Float = 10f,
    /** Factor by which to reduce the resistance, when the overflow is not negative. */
    val factorAtMax: Float = 10f
) {
    /**
     * Example: basis 100, factor 10, overflow 50 gives progress 0.5 and 10 × sin(π/4) ≈ 7.07.
     * Overflow at or beyond ±basis caps at ±10.
     */
    fun computeResistance(overflow: Float): Float {
        val factor = if (overflow < 0) factorAtMin else factorAtMax
        // A zero factor means no resistance and avoids dividing by zero.
        if (factor == 0f) return 0f
        val progress = overflow / basis
        return basis / factor * sin(
            PI.toFloat() / 2 *
                progress.coerceIn(minimumValue = -1f, maximumValue = 1f)
        )
    }
}
