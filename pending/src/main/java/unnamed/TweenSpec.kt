/*
 * Describes a tween by its duration, start delay and easing curve, compares specs by those three
 * values, and hands them unchanged to a vector-level spec.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class TweenSpec<T>(
    val duration: Int = DEFAULT_DURATION,
    val delay: Int = 0,
    val easing: Easing = LinearEasing,
) : DurationBasedAnimationSpec<T> {

    companion object {
        private const val DEFAULT_DURATION = 300
    }

    /**
     * Specs with different type arguments T still compare equal when duration, delay and easing
     * match.
     */
    override fun equals(other: Any?): Boolean =
        other is TweenSpec<*> &&
            other.duration == duration &&
            other.delay == delay &&
            other.easing == easing

    /**
     * Hashes the same three fields that equals compares, so equal specs always produce equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + easing.hashCode()
        result = 31 * result + delay.hashCode()
        return result
    }

    /**
     * The converter is not used, so the result depends only on duration, delay and easing.
     */
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedTweenSpec<V> =
        VectorizedTweenSpec(duration, delay, easing)
}
