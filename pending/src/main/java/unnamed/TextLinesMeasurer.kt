package unnamed

/**
 * Raises the min height of constraints so that a given amount of text lines fits,
 * measuring the line heights once per instance.
 */
class TextLinesMeasurer(
    val layoutDirection: idd,
    val textStyle: u4o,
    val density: nr6,
    val fontLoader: xj9.b
) {
    private val resolvedStyle = v4o.d(textStyle, layoutDirection)
    private var singleLineHeight = Float.NaN
    private var lineHeightDelta = Float.NaN

    /**
     * @param constraints size constraints
     * @param lines amount of lines to fit
     * @return [constraints] whose min height fits [lines] lines, limited to the max height;
     *  for a single line the min height of [constraints] is kept
     */
    fun lineConstraints(constraints: Long, lines: Int): Long {
        // Local copies hold the values used below, whether cached or just measured.
        var singleLineHeight = this.singleLineHeight
        var lineHeightDelta = this.lineHeightDelta

        // NaN means "not measured yet". Both values are measured and stored together, so one NaN
        // forces a full re-measure.
        if (singleLineHeight.isNaN() || lineHeightDelta.isNaN()) {
            // measure the sample texts once and cache the results
            singleLineHeight = yph.j(
                slf.a(), resolvedStyle, t45.b(0, 0, 0, 0, 15, null), density, fontLoader,
                null, null, 1, p3o.b.a(), 96, null
            ).height
            // The delta is the two-line height minus the one-line height. For example, 44 - 20
            // gives 24 per extra line.
            lineHeightDelta = yph.j(
                slf.b(), resolvedStyle, t45.b(0, 0, 0, 0, 15, null), density, fontLoader,
                null, null, 2, p3o.b.a(), 96, null
            ).height - singleLineHeight
            this.singleLineHeight = singleLineHeight
            this.lineHeightDelta = lineHeightDelta
        }

        // Example: single line 20, delta 24, lines = 3 gives 20 + 24 * 2 = 68, capped at the max
        // height. With lines = 0 it gives 20 - 24 = -4, which is clamped to 0.
        val minHeight = if (lines != 1) {
            Math.round(singleLineHeight + lineHeightDelta * (lines - 1))
                .coerceAtLeast(0).coerceAtMost(p45.o(constraints))
        } else {
            // For exactly one line the incoming min height is kept, even if it is smaller than one
            // line of text.
            p45.q(constraints)
        }
        // Only the min height changes. The other bounds are carried over from [constraints].
        return t45.a(
            p45.r(constraints), p45.p(constraints),
            minHeight, p45.o(constraints)
        )
    }

    companion object {
        private var instance: TextLinesMeasurer? = null

        /**
         * Returns [instance] if it was made for the same parameters, otherwise the cached
         * instance if that was, otherwise a new instance, which then replaces the cached one.
         */
        fun getOrCreate(
            instance: TextLinesMeasurer?,
            layoutDirection: idd,
            textStyle: u4o,
            density: nr6,
            fontFamilyResolver: xj9.b
        ): TextLinesMeasurer {
            // The caller's own instance is checked first, so a caller keeps its instance while the
            // parameters still match.
            val instanceOrCache = instance
            // Layout direction and font resolver must be the same objects. Style is compared after
            // resolving, and density only by its density value.
            if (
                instanceOrCache != null &&
                layoutDirection === instanceOrCache.layoutDirection &&
                v4o.d(textStyle, layoutDirection) == instanceOrCache.textStyle &&
                density.density == instanceOrCache.density.density &&
                fontFamilyResolver === instanceOrCache.fontLoader
            ) {
                return instanceOrCache
            }

            // Otherwise, fall back to the single shared instance kept in the companion.
            val notNullInstance = this@Companion.instance
            if (
                notNullInstance != null &&
                layoutDirection === notNullInstance.layoutDirection &&
                v4o.d(textStyle, layoutDirection) == notNullInstance.textStyle &&
                density.density == notNullInstance.density.density &&
                fontFamilyResolver === notNullInstance.fontLoader
            ) {
                return notNullInstance
            }

            // The new instance stores the resolved style as textStyle, which is what later matches
            // compare against. It replaces the shared instance.
            return TextLinesMeasurer(
                layoutDirection,
                v4o.d(textStyle, layoutDirection),
                pr6.a(density.density, density.n0()),
                fontFamilyResolver
            ).also { this@Companion.instance = it }
        }
    }
}
