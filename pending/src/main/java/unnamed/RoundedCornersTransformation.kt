/*
 * Returns a copy of a bitmap at a computed size with its corners rounded, and each corner can take
 * its own radius. transform gets the output size from computeSize. It then draws over the whole
 * output with the paint from foo.a. When all radii match it uses a single drawRoundRect, and
 * otherwise it draws a per-corner Path.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class RoundedCornersTransformation(
    @u5j private val topLeftRadius: Float = 0f,
    @u5j private val topRightRadius: Float = 0f,
    @u5j private val bottomLeftRadius: Float = 0f,
    @u5j private val bottomRightRadius: Float = 0f,
) : uno() {

    constructor(@u5j radius: Float) : this(radius, radius, radius, radius)

    init {
        // A negative radius throws IllegalArgumentException at construction, so transform never
        // sees one.
        require(topLeftRadius >= 0 && topRightRadius >= 0 &&
            bottomLeftRadius >= 0 && bottomRightRadius >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * The key is built from all four radii. For example, radius 8f gives a key ending in
     * -8.0,8.0,8.0,8.0, and transformations with equal radii share it.
     */
    override val cacheKey = "${RoundedCornersTransformation::class.qualifiedName}-" +
        "$topLeftRadius,$topRightRadius,$bottomLeftRadius,$bottomRightRadius"

    override suspend fun transform(input: Bitmap, size: l2m): Bitmap {
        val dstSize = computeSize(input, size)
        val dstWidth = wcc.f(dstSize)
        val dstHeight = wcc.g(dstSize)

        val output = Bitmap.createBitmap(dstWidth, dstHeight, st1.d(input))
        val canvas = Canvas(output)
        val paint = foo.a(input, output.width, output.height)

        // If all corners are the same radius, use `drawRoundRect` instead of a path.
        if (topLeftRadius == topRightRadius &&
            topRightRadius == bottomLeftRadius &&
            bottomLeftRadius == bottomRightRadius
        ) {
            canvas.drawRoundRect(
                0f,
                0f,
                output.width.toFloat(),
                output.height.toFloat(),
                topLeftRadius,
                topLeftRadius,
                paint
            )
        } else {
            // Path.addRoundRect takes x and y radius pairs clockwise from the top-left. So
            // bottom-right comes before bottom-left here, unlike the constructor's order.
            val radii = floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
            val rectF = RectF(0f, 0f, output.width.toFloat(), output.height.toFloat())
            val path = Path().apply { addRoundRect(rectF, radii, Path.Direction.CW) }
            canvas.drawPath(path, paint)
        }

        return output
    }

    /**
     * There are three cases. If t2m.d(size) holds, the input's own width and height are kept. If
     * both size dimensions are lz6.a, their pixel values are used directly. Otherwise p96.f
     * computes a FILL scale against the max bounds, and any bound that is not lz6.a becomes
     * Int.MIN_VALUE.
     */
    private fun computeSize(input: Bitmap, size: l2m): Long {
        if (t2m.d(size)) {
            return wcc.b(input.width, input.height)
        }

        val widthPx = size.a().let { if (it is lz6.a) it.h() else null }
        val heightPx = size.b().let { if (it is lz6.a) it.h() else null }
        if (widthPx != null && heightPx != null) {
            // Scale the input bitmap if both of the size dimensions are defined.
            return wcc.b(widthPx, heightPx)
        }

        val inputWidth = input.width
        val inputHeight = input.height
        val maxWidth = size.f().let { if (it is lz6.a) it.h() else Int.MIN_VALUE }
        val maxHeight = size.e().let { if (it is lz6.a) it.h() else Int.MIN_VALUE }

        val scale = p96.f(inputWidth, inputHeight, maxWidth, maxHeight, hqk.FILL, l2m.d)
        // For example, a 200x100 input at scale 0.5 gives 100f and 50f before r1f.K0.
        val scaledWidth = r1f.K0(inputWidth * scale)
        val scaledHeight = r1f.K0(scale * inputHeight)
        // Scale the bitmap up or down to the destination size.
        return wcc.b(scaledWidth, scaledHeight)
    }

}
