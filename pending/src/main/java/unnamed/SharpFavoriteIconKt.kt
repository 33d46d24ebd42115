/*
 * Lazily builds a single closed heart-shaped path in a 24-unit viewport, filled with solid black,
 * and caches the result in a file-private variable so the builder runs only on the first read of
 * Icons.Sharp.Favorite.
 */
package unnamed

import androidx.compose.ui.unit.dp

private var sharpFavoriteCache: VectorImage? = null

public val Icons.Sharp.Favorite: VectorImage
    get() {
        val cached = sharpFavoriteCache
        if (cached != null) {
            return cached
        }
        val getterReturn = VectorImage.Builder(
            name = "Sharp.Favorite",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            addPath(
                pathData = PathNodesBuilder().apply {
                    // Starts at the bottom point (12,21.35); the relative line moves to
                    // (10.55,20.03) before the left lobe curves up through (2,8.5) to (7.5,3).
                    moveTo(12.0f, 21.35f)
                    lineToRelative(-1.45f, -1.32f)
                    curveTo(5.4f, 15.36f, 2.0f, 12.28f, 2.0f, 8.5f)
                    curveTo(2.0f, 5.42f, 4.42f, 3.0f, 7.5f, 3.0f)
                    // This relative curve ends at (12,5.09), the notch between the two lobes; the
                    // next curve mirrors it out to (16.5,3).
                    curveToRelative(1.74f, 0.0f, 3.41f, 0.81f, 4.5f, 2.09f)
                    curveTo(13.09f, 3.81f, 14.76f, 3.0f, 16.5f, 3.0f)
                    curveTo(19.58f, 3.0f, 22.0f, 5.42f, 22.0f, 8.5f)
                    // Relative end point from (22,8.5) is (13.45,20.04), the mirror of
                    // (10.55,20.03) on the left, before the line returns to (12,21.35).
                    curveToRelative(0.0f, 3.78f, -3.4f, 6.86f, -8.55f, 11.54f)
                    lineTo(12.0f, 21.35f)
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
        // Later reads return this instance through the early return above.
        sharpFavoriteCache = getterReturn
        return getterReturn
    }
