/*
 * Builds a 24 by 24 dp right-pointing send arrow as an auto-mirrored ImageVector from two black
 * filled paths: a 30% alpha tone layer of two thin triangles and an opaque outline. getSendIcon
 * checks the top-level cache, builds only on a miss, then stores the result, so later calls return
 * the same instance.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first getSendIcon call stores the vector; setting it back to null makes the next
 * call rebuild.
 */
public var _send: ImageVector? = null

/**
 * Returns the auto-mirrored two-tone send icon, building it on first use
 * and caching it afterwards.
 */
public fun getSendIcon(variant: DesignTokens.Palette.SepiaVariant): ImageVector {
    val existing = _send
    if (existing != null) return existing
    val vector = ImageVector.Builder(
        name = "AutoMirrored.TwoTone.Send",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true,
    ).apply {
        // Translucent tone layer
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 0.3f,
            strokeAlpha = 0.3f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = DefaultFillType,
        ) {
            // Upper triangle runs (4, 8.25) to (11.51, 9.25) to (4.01, 6.03); the lower one
            // mirrors it around y = 12, since 24 - 8.25 = 15.75.
            moveTo(4.0f, 8.25f)
            relativeLineTo(7.51f, 1.0f)
            relativeLineTo(-7.5f, -3.22f)
            close()
            moveTo(4.01f, 17.97f)
            relativeLineTo(7.5f, -3.22f)
            relativeLineTo(-7.51f, 1.0f)
            close()
        }
        // Opaque outline layer
        path(
            fill = SolidColor(Color.Black),
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = DefaultFillType,
        ) {
            // Outer arrow: (2.01, 3) down to (2, 10), in to the notch at (17, 12), out to (2, 14),
            // down to (2.01, 21), then to the tip at (23, 12).
            moveTo(2.01f, 3.0f)
            lineTo(2.0f, 10.0f)
            relativeLineTo(15.0f, 2.0f)
            relativeLineTo(-15.0f, 2.0f)
            relativeLineTo(0.01f, 7.0f)
            lineTo(23.0f, 12.0f)
            lineTo(2.01f, 3.0f)
            close()
            // These subpaths visit the tone triangles' corners in reverse order.
            moveTo(4.0f, 8.25f)
            lineTo(4.0f, 6.03f)
            relativeLineTo(7.51f, 3.22f)
            relativeLineTo(-7.51f, -1.0f)
            close()
            moveTo(4.01f, 17.97f)
            relativeVerticalTo(-2.22f)
            relativeLineTo(7.51f, -1.0f)
            relativeLineTo(-7.51f, 3.22f)
            close()
        }
    }.build()
    _send = vector
    return vector
}
