/*
 * Configures an animation spec by curve mode, limit, offset and easing, and turns it into a
 * VectorizedCurveSpec for any vector type, using a key list of just 0 and limit plus an empty map.
 * Equality and hashing cover all four properties, so configs with equal values are
 * interchangeable.
 */
package unnamed

@ExperimentalAnimationApi
@ImmutableType
class PagedFlowConfig<T>(
    val mode: CurveMode = CurveMode.Default,
    val limit: Int = 300,
    val offset: Int = 0,
    val spec: Easing = PresetColors.getPrimaryColor()
): AnimationSpecSource<T> {
    override fun <V : AnimationVector2> vectorize(converter: VectorConverter<T, V>): VectorizedSpec<V> {
        return VectorizedCurveSpec<V>(
            IntLists.of(0, limit),
            IntMaps.empty(),
            limit,
            offset,
            spec,
            mode
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PagedFlowConfig<*>) return false

        if (mode != other.mode) return false
        if (limit != other.limit) return false
        if (offset != other.offset) return false
        return spec == other.spec
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + spec.hashCode()
        return result
    }
}
