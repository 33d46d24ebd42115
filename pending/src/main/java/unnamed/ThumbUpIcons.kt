/*
 * Builds a 24 by 24 dp filled vector icon on the first request and keeps it in a field, so later
 * calls return the same ImageVector instance.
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

object ThumbUpIcons {

    /**
     * Stays null until the first getThumbUp call has built the vector.
     */
    private var cachedThumbUp: ImageVector? = null

    fun getThumbUp(tokens: DesignTokens.TypographyTokens): ImageVector {
        // When the cache is set it is returned at once; otherwise the builder runs and also()
        // stores the result before returning it.
        return cachedThumbUp ?: ImageVector.Builder(
            name = "Filled.ThumbUp",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false
        ).apply {
            // One path with a solid black fill and no stroke, so the stroke settings here have no
            // visible effect.
            path(
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            ) {
                // The first subpath traces a rectangle from x 1 to 5 and y 9 to 21, 4 units wide
                // and 12 tall; viewport and default size match, so one unit is one dp.
                moveTo(1.0f, 21.0f)
                horizontalLineToRelative(4.0f)
                lineTo(5.0f, 9.0f)
                lineTo(1.0f, 9.0f)
                verticalLineToRelative(12.0f)
                close()
                // The second subpath starts at (23, 10); each relative command measures from where
                // the previous one ended, and the close at the end joins back to this start.
                moveTo(23.0f, 10.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                horizontalLineToRelative(-6.31f)
                lineToRelative(0.95f, -4.57f)
                lineToRelative(0.03f, -0.32f)
                curveToRelative(
                    0.0f,
                    -0.41f,
                    -0.17f,
                    -0.79f,
                    -0.44f,
                    -1.06f
                )
                lineTo(14.17f, 1.0f)
                lineTo(7.59f, 7.59f)
                curveTo(7.22f, 7.95f, 7.0f, 8.45f, 7.0f, 9.0f)
                verticalLineToRelative(10.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(9.0f)
                curveToRelative(0.83f, 0.0f, 1.54f, -0.5f, 1.84f, -1.22f)
                lineToRelative(3.02f, -7.05f)
                curveToRelative(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f)
                verticalLineToRelative(-2.0f)
                close()
            }
        }.build().also { cachedThumbUp = it }
    }
}
