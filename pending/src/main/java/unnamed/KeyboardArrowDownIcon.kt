/*
 * Builds a 24 by 24 dp downward chevron as a vector image on first read of the extension property
 * and keeps it in a file-level cache. Every later read returns that same cached ImageVector. The
 * getter checks the cache first, builds the single filled path only when the cache is empty,
 * stores the result, then returns it.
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
 * Stays null until the first read of the property; after that it holds the built image for the
 * rest of the process.
 */
private var keyboardarrowdownIcon: ImageVector? = null

public val Icons.TwoTone.KeyboardArrowDown: ImageVector
    get() {
        if (keyboardarrowdownIcon != null) {
            return keyboardarrowdownIcon!!
        }
        keyboardarrowdownIcon = ImageVector.Builder(name = "TwoTone.KeyboardArrowDown", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f, autoMirror = false).apply {
            path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Bevel, strokeLineMiter = 1.0f, pathFillType =
                    DefaultFillType) {
                // Traces a closed outline. From (18, 10), the step of -6, +6 reaches the outer tip
                // at (12, 16). The inner tip sits at (12, 13.17).
                moveTo(x = 7.41f, y = 8.59f)
                lineTo(x = 12.0f, y = 13.17f)
                lineToRelative(dx = 4.59f, dy = -4.58f)
                lineTo(x = 18.0f, y = 10.0f)
                lineToRelative(dx = -6.0f, dy = 6.0f)
                lineToRelative(dx = -6.0f, dy = -6.0f)
                lineToRelative(dx = 1.41f, dy = -1.41f)
                close()
            }
        }.build()
        return keyboardarrowdownIcon!!
    }
