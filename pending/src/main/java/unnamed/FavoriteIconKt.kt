/*
 * Lazily builds a 24×24 vector icon made of one filled path, then caches it in a file-private
 * variable. Every later read of the extension property returns that same cached instance.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first read of Icons.Rounded.Favorite, and after that holds the built
 * ImageVector.
 */
private var _Favorite: ImageVector? = null

public val Icons.Rounded.Favorite: ImageVector
  get() {
    // Once the cache is set, the builder is skipped entirely.
    if (_Favorite != null) {
      return _Favorite!!
    }
    val result = ImageVector.Builder(name = "Rounded.Favorite", defaultWidth = 24.dp, defaultHeight =
        24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // Only a solid black fill is drawn, and stroke is null, so the stroke width, cap, join and
      // miter settings have no visible effect.
      path(fill = SolidColor(Color.Black), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
          strokeLineWidth = 1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 1.0f) {
        moveTo(x = 13.35f, y = 20.13f)
        // Relative commands are offsets from the current point: after moveTo(13.35, 20.13), this
        // curve ends at (13.35 − 2.69, 20.13 − 0.01) = (10.66, 20.12).
        curveToRelative(dx1 = -0.76f, dy1 = 0.69f, dx2 = -1.93f, dy2 = 0.69f,
            dx3 = -2.69f, dy3 = -0.01f)
        lineToRelative(dx = -0.11f, dy = -0.1f)
        curveTo(x1 = 5.3f, y1 = 15.27f, x2 = 1.87f, y2 = 12.16f, x3 = 2.0f, y3 = 8.28f)
        curveToRelative(dx1 = 0.06f, dy1 = -1.7f, dx2 = 0.93f, dy2 = -3.33f,
            dx3 = 2.34f, dy3 = -4.29f)
        curveToRelative(dx1 = 2.64f, dy1 = -1.8f, dx2 = 5.9f, dy2 = -0.96f,
            dx3 = 7.66f, dy3 = 1.1f)
        curveToRelative(dx1 = 1.76f, dy1 = -2.06f, dx2 = 5.02f, dy2 = -2.91f,
            dx3 = 7.66f, dy3 = -1.1f)
        curveToRelative(dx1 = 1.41f, dy1 = 0.96f, dx2 = 2.28f, dy2 = 2.59f,
            dx3 = 2.34f, dy3 = 4.29f)
        curveToRelative(dx1 = 0.14f, dy1 = 3.88f, dx2 = -3.3f, dy2 = 6.99f, dx3 = -8.55f, dy3 =
            11.76f)
        lineToRelative(dx = -0.1f, dy = 0.09f)
        // Closes the outline with a segment back to the moveTo point.
        close()
      }
    }
    .build()
    _Favorite = result
    return result!!
  }
