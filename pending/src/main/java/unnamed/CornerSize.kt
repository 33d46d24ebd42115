package unnamed

data class CornerSize(private val size: Float) : CornerDimension, InspectableValue {

    /**
     * layoutSize is ignored; the pixel value depends only on the dp size and density.
     */
    override fun toPx(layoutSize: Long, density: Density): Float = density.toPx(size)

    override fun valueOverride(): Any {
        return Dp.box(dpValue())
    }

    fun dpValue(): Float {
        return size
    }

    override fun toString(): String {
        return "CornerSize(size = ${size}.dp)"
    }
}
