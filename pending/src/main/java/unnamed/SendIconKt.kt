/*
 * Lazily builds a 24 by 24 dp outlined send icon on a 24-unit viewport, filled solid black with
 * non-zero winding. The icon is cached for later reads.
 */
package unnamed

/**
 * Null until the first read. After that, the getter returns this same instance.
 */
private var sendIcon: ImageVector? = null

@Deprecated(
	message = "Use the AutoMirrored version at Icons.AutoMirrored.Outlined.Send",
	replaceWith = ReplaceWith("Icons.AutoMirrored.Outlined.Send", "androidx.compose.material.icons.automirrored.outlined.Send"),
)
val Icons.Outlined.send: ImageVector
	get() {
		if (sendIcon != null) {
			return sendIcon!!
		}
		sendIcon = ImageVector.Builder(name = "Outlined.Send", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp,
				viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 1.0f,
					strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 1.0f,
					pathFillType = PathFillType.NonZero) {
				moveTo(4.01f, 6.03f)
				lineToRelative(7.51f, 3.22f)
				lineToRelative(-7.52f, -1.0f)
				lineToRelative(0.01f, -2.22f)
				moveToRelative(7.5f, 8.72f)
				lineTo(4.0f, 17.97f)
				verticalLineToRelative(-2.22f)
				lineToRelative(7.51f, -1.0f)
				// The outer subpath goes from (2.01,3) down to (2,10), then to (17,12) and back to
				// (2,14). It continues down to (2.01,21), out to the tip at (23,12), and back to
				// the start.
				moveTo(2.01f, 3.0f)
				lineTo(2.0f, 10.0f)
				lineToRelative(15.0f, 2.0f)
				lineToRelative(-15.0f, 2.0f)
				lineToRelative(0.01f, 7.0f)
				lineTo(23.0f, 12.0f)
				lineTo(2.01f, 3.0f)
				close()
			}
		}
		.build()
		return sendIcon!!
	}
