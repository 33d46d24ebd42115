/*
 * Builds a three-bar menu icon as a 24 by 24 dp vector on the first call and caches it in a
 * file-level variable. Later calls return that same ImageVector. The icons receiver is not read.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first getMenuIcon call stores the built icon.
 */
private var cachedMenuIcon: ImageVector? = null

fun getMenuIcon(icons: Icons.Filled): ImageVector {
    return cachedMenuIcon ?: ImageVector.Builder(
        name = "Filled.Menu",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).apply {
        path(
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
            pathFillType = DefaultFillType
        ) {
            // Bottom bar: from (3,18) it runs right 18 to x=21, up 2 to y=16, back to x=3, then
            // down 2, closing an 18 by 2 rectangle.
            moveTo(3f, 18f)
            horizontalLineToRelative(18f)
            verticalLineToRelative(-2f)
            lineTo(3f, 16f)
            verticalLineToRelative(2f)
            close()
            // Middle bar covers y 11 to 13 with the same 18-unit width.
            moveTo(3f, 13f)
            horizontalLineToRelative(18f)
            verticalLineToRelative(-2f)
            lineTo(3f, 11f)
            verticalLineToRelative(2f)
            close()
            // Top bar covers y 6 to 8, traced in the opposite direction: down, right, up, then
            // left.
            moveTo(3f, 6f)
            verticalLineToRelative(2f)
            horizontalLineToRelative(18f)
            lineTo(21f, 6f)
            lineTo(3f, 6f)
            close()
        }
    }.build().also {
        // Storing the result here lets later calls skip the builder entirely.
        cachedMenuIcon = it
    }
}
