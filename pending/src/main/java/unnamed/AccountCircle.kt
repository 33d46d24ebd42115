/*
 * Builds the outlined account-circle icon as a 24×24 dp vector and keeps it in a file-level cache.
 * The first call builds it and every later call returns that same instance. The icon is drawn with
 * two filled paths. The first traces an outer ring plus a lens-shaped shoulder area. The second
 * traces a head circle with a smaller circle inside it.
 */
package unnamed

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * Stays null until the first call to getAccountCircle has built the vector. After that it is
 * reused, so the builder runs only once.
 */
private var accountCircle: ImageVector? = null
fun getAccountCircle(shapeTokens: imb.c): ImageVector {
	// Elvis operator: the cached vector is returned when present. Otherwise the builder runs and
	// the also block at the end stores its result.
	return accountCircle ?: ImageVector.Builder(
		name = "Outlined.AccountCircle",
		defaultWidth = 24.dp,
		defaultHeight = 24.dp,
		viewportWidth = 24f,
		viewportHeight = 24f,
		autoMirror = false
	).apply {
		// First path, made of three subpaths: the outer circle, the shoulder lens and an inner
		// outline of radius 8 with a flattened lower edge.
		path(
			fill = SolidColor(k34.b.a()),
			fillAlpha = 1f,
			stroke = null,
			strokeAlpha = 1f,
			strokeLineWidth = 1f,
			strokeLineCap = StrokeCap.a(),
			strokeLineJoin = StrokeJoin.a(),
			strokeLineMiter = 1f,
			pathFillType = yop.c()
		) {
			// Outer circle of radius 10 around (12,12). Starting at (12,2), the first curve
			// reaches (2,12).
			moveTo(x = 12f, y = 2f)
			curveTo(
				x1 = 6.48f,
				y1 = 2f,
				x2 = 2f,
				y2 = 6.48f,
				x3 = 2f,
				y3 = 12f
			)
			// Reflects the last control point (2,6.48) about (2,12) to get (2,17.52), then ends at
			// (2+10, 12+10) = (12,22), the bottom of the circle.
			reflectiveCurveToRelative(dx1 = 4.48f, dy1 = 10f, dx2 = 10f, dy2 = 10f)
			reflectiveCurveToRelative(dx1 = 10f, dy1 = -4.48f, dx2 = 10f, dy2 = -10f)
			reflectiveCurveTo(x1 = 17.52f, y1 = 2f, x2 = 12f, y2 = 2f)
			close()
			// Lens between (7.35,18.5) and (16.65,18.5), with its top at y 17 and its bottom at y
			// 20.
			moveTo(x = 7.35f, y = 18.5f)
			curveTo(
				x1 = 8.66f,
				y1 = 17.56f,
				x2 = 10.26f,
				y2 = 17f,
				x3 = 12f,
				y3 = 17f
			)
			reflectiveCurveToRelative(dx1 = 3.34f, dy1 = 0.56f, dx2 = 4.65f, dy2 = 1.5f)
			curveTo(
				x1 = 15.34f,
				y1 = 19.44f,
				x2 = 13.74f,
				y2 = 20f,
				x3 = 12f,
				y3 = 20f
			)
			reflectiveCurveTo(x1 = 8.66f, y1 = 19.44f, x2 = 7.35f, y2 = 18.5f)
			close()
			// Inner outline runs from (18.14,17.12) down to (12,15), across to (5.86,17.12), then
			// round through (4,12), (12,4) and (20,12) back to the start.
			moveTo(x = 18.14f, y = 17.12f)
			lineTo(x = 18.14f, y = 17.12f)
			curveTo(
				x1 = 16.45f,
				y1 = 15.8f,
				x2 = 14.32f,
				y2 = 15f,
				x3 = 12f,
				y3 = 15f
			)
			reflectiveCurveToRelative(dx1 = -4.45f, dy1 = 0.8f, dx2 = -6.14f, dy2 = 2.12f)
			lineToRelative(dx = 0f, dy = 0f)
			curveTo(
				x1 = 4.7f,
				y1 = 15.73f,
				x2 = 4f,
				y2 = 13.95f,
				x3 = 4f,
				y3 = 12f
			)
			curveToRelative(dx1 = 0f, dy1 = -4.42f, dx2 = 3.58f, dy2 = -8f, dx3 = 8f, dy3 = -8f)
			reflectiveCurveToRelative(dx1 = 8f, dy1 = 3.58f, dx2 = 8f, dy2 = 8f)
			curveTo(
				x1 = 20f,
				y1 = 13.95f,
				x2 = 19.3f,
				y2 = 15.73f,
				x3 = 18.14f,
				y3 = 17.12f
			)
			close()
		}
		// Second path with the same fill settings: the head.
		path(
			fill = SolidColor(k34.b.a()),
			fillAlpha = 1f,
			stroke = null,
			strokeAlpha = 1f,
			strokeLineWidth = 1f,
			strokeLineCap = StrokeCap.a(),
			strokeLineJoin = StrokeJoin.a(),
			strokeLineMiter = 1f,
			pathFillType = yop.c()
		) {
			// Head circle of radius 3.5 around (12,9.5), spanning from y 6 to y 13.
			moveTo(x = 12f, y = 6f)
			curveToRelative(dx1 = -1.93f, dy1 = 0f, dx2 = -3.5f, dy2 = 1.57f, dx3 = -3.5f, dy3 = 3.5f)
			reflectiveCurveTo(x1 = 10.07f, y1 = 13f, x2 = 12f, y2 = 13f)
			reflectiveCurveToRelative(dx1 = 3.5f, dy1 = -1.57f, dx2 = 3.5f, dy2 = -3.5f)
			reflectiveCurveTo(x1 = 13.93f, y1 = 6f, x2 = 12f, y2 = 6f)
			close()
			// Inner circle of radius 1.5 around the same centre, spanning from y 8 to y 11.
			moveTo(x = 12f, y = 11f)
			curveToRelative(dx1 = -0.83f, dy1 = 0f, dx2 = -1.5f, dy2 = -0.67f, dx3 = -1.5f, dy3 = -1.5f)
			reflectiveCurveTo(x1 = 11.17f, y1 = 8f, x2 = 12f, y2 = 8f)
			reflectiveCurveToRelative(dx1 = 1.5f, dy1 = 0.67f, dx2 = 1.5f, dy2 = 1.5f)
			reflectiveCurveTo(x1 = 12.83f, y1 = 11f, x2 = 12f, y2 = 11f)
			close()
		}
	}.build().also { accountCircle = it }
}
