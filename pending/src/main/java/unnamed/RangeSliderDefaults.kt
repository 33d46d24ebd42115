package unnamed

@Suppress("MemberVisibilityCanBePrivate", "STABLE_TYPED_CONSTANT")
object RangeSliderDefaults {

    val defaultRange = RangeValue<Float>()

    const val defaultSpacing = 10F
    const val defaultSpacingLarge = 20F

    /** Width of the range slider. */
    val defaultWidth = 125.dp

    /**
     * Creates a [RangeInfo] spanning the given stops with the given start and end spacing, or
     * returns null when there are fewer than two stops.
     */
    fun createRangeInfo(
        preStops: Set<Float>,
        startSpacing: Float = defaultSpacing,
        endSpacing: Float = defaultSpacing,
    ): RangeInfo? {
        // Fewer than two stops gives null. This also means the first and last lookups below can
        // never be null.
        if (preStops.size <= 1) return null
        // The ends come from the set's iteration order, not from min and max. For example, {0f,
        // 2f, 5f} gives 5f, and {5f, 0f} gives -5f.
        val rangeEnd = preStops.lastOrNull()!!
        val rangeStart = preStops.firstOrNull()!!
        val width = rangeEnd - rangeStart
        return RangeInfo(
            numberOfStops = width,
            startSpacing = startSpacing,
            endSpacing = endSpacing,
        )
    }
}
