/*
 * Defines a 24 by 24 dp back-arrow vector icon as an extension on the auto-mirrored two-tone icon
 * set. The getter builds the icon on first access and caches it in a file-level variable, so later
 * reads return that same ImageVector. Because autoMirror is set, the arrow can flip in
 * right-to-left layouts.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs.
 */
private var _arrowBackTwoTone: ImageVector? = null

val Icons.AutoMirrored.TwoTone.ArrowBack: ImageVector
    get() {
        if (_arrowBackTwoTone != null) return _arrowBackTwoTone!!
        
        // One path, filled solid black, with stroke set to null, so the stroke settings below draw
        // nothing.
        _arrowBackTwoTone = ImageVector.Builder(
            name = "AutoMirrored.TwoTone.ArrowBack",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        ).addPath(
            pathData = androidx.compose.ui.graphics.vector.PathBuilder().apply {
                // Outline: the shaft runs from x 20 to 7.83 along y 11, the head's edges meet at
                // the tip (4, 12), the path returns along y 13, and the 2-unit vertical line
                // closes it.
                moveTo(20f, 11f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12f, 4f)
                lineToRelative(-8f, 8f)
                lineToRelative(8f, 8f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13f)
                horizontalLineTo(20f)
                verticalLineToRelative(-2f)
                close()
            }.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1.0f
        ).build()
        
        return _arrowBackTwoTone!!
    }
