/*
 * Wraps an Int as an animation spec source whose equality and hash depend only on value, ignoring
 * the type parameter.
 */
package unnamed

class IntHolder<T>(val value: Int = 0) : AnimationSpecSource<T> {

    override fun equals(other: Any?): Boolean =
        other is IntHolder<*> && other.value == value

    override fun hashCode(): Int = value

    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<T, V>): VectorizedAnimationSpec<V> {
        return ConstantVectorizedSpec(value)
    }
}
