/*
 * Models an SVG image with float size, an optional view box and settable style, title and
 * description, rendered through asImage; SvgParser reads one from a BufferedSource.
 */
package unnamed

import okio.BufferedSource

interface SvgImage {

    /**
     * The defaults truncate the float size toward zero, so a width of 12.9 gives 12.
     */
    fun asImage(
        width: Int = this.width.toInt(),
        height: Int = this.height.toInt(),
    ): ImageSource

    fun interface SvgParser {

        fun parse(source: BufferedSource): SvgImage

        companion object {

            @JvmField
            val PARSER: SvgParser = SvgParser(::parseSvg)

        }

    }

    val height: Float
    val width: Float
    val viewBox: ViewBox?

    fun setStyle(style: SvgStyle)

    fun setDescription(description: String)

    fun setTitle(title: String)

    fun setViewBox(viewBox: ViewBox?)


    data class ViewBox(val left: Float, val top: Float, val right: Float, val bottom: Float)
}
