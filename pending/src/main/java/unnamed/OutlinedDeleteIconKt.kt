/*
 * Lazily builds a 24 by 24 dp vector image of three filled subpaths and keeps it in a file-private
 * variable, so only the first read of Icons.Outlined.Delete runs the builder and later reads
 * return that same instance.
 */
package unnamed

import androidx.compose.ui.unit.dp

/**
 * Null until the getter first completes; afterwards holds the built image.
 */
private var outlinedDeleteCache: VectorImage? = null

public val Icons.Outlined.Delete: VectorImage
    get() {
        val cached = outlinedDeleteCache
        if (cached != null) {
            return cached
        }
        // The 24-unit viewport matches the 24 dp default size, so one path unit draws as one dp at
        // default size.
        val getterReturn = VectorImage.Builder(
            name = "Outlined.Delete",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            addPath(
                pathData = PathNodesBuilder().apply {
                    // First subpath traced: from (16,9) down 10 to (16,19), left to x=8, up to
                    // y=9, right 8 back to the start, an 8 by 10 rectangle.
                    moveTo(16.0f, 9.0f)
                    verticalLineToRelative(10.0f)
                    horizontalLineTo(8.0f)
                    verticalLineTo(9.0f)
                    horizontalLineToRelative(8.0f)
                    // Relative move from (16,9) by (-1.5,-6) lands at (14.5,3); the steps then
                    // trace a strip from x=5 to x=19 between y=4 and y=6, with a raised tab
                    // reaching y=3 between x=8.5 and x=15.5.
                    moveToRelative(-1.5f, -6.0f)
                    horizontalLineToRelative(-5.0f)
                    lineToRelative(-1.0f, 1.0f)
                    horizontalLineTo(5.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(14.0f)
                    verticalLineTo(4.0f)
                    horizontalLineToRelative(-3.5f)
                    lineToRelative(-1.0f, -1.0f)
                    close()
                    // Third subpath spans x=6 to 18 and y=7 to 21; each relative curve rounds a
                    // bottom corner with a 2-unit offset, for example (6,19) to (8,21).
                    moveTo(18.0f, 7.0f)
                    horizontalLineTo(6.0f)
                    verticalLineToRelative(12.0f)
                    curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(8.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    verticalLineTo(7.0f)
                    close()
                }.nodes,
                pathFillType = defaultFillType,
                name = "",
                fill = SolidBrush(SurfaceColors.SurfaceBrushes.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = LineCap.Butt,
                strokeLineJoin = LineJoin.Bevel,
                strokeLineMiter = 1.0f,
            )
        }.build()
        // Storing before returning is what lets the early return above skip the build on later
        // reads.
        outlinedDeleteCache = getterReturn
        return getterReturn
    }
