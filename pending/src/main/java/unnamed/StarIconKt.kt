/*
 * Builds a 24×24 two-tone star ImageVector on first read and keeps it in the top-level
 * cachedStarIcon, so later reads of getStarIcon return that same instance. The ElevationTokens
 * receiver is never read. The vector holds two black, fill-only paths: a translucent inner star
 * and an opaque outline whose cut-out follows the same points.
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

var cachedStarIcon: ImageVector? = null

val DesignTokens.ElevationTokens.getStarIcon: ImageVector
    get() {
        val existing = cachedStarIcon
        // Resetting cachedStarIcon to null makes the next read rebuild the vector.
        if (existing != null) return existing

        val newCache = ImageVector.Builder(
            name = "TwoTone.Star",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The inner star is drawn at 30% alpha; stroke is null, so only the fill settings take
            // effect. Traced from (12,15.4), the relative steps reach (8.24,17.67), (9.24,13.39),
            // (5.92,10.51), (10.3,10.13) and the top point (12,6.1), then mirror on the right back
            // toward the start.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 0.3f,
                stroke = null,
                strokeAlpha = 0.3f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = DefaultFillType,
            ) {
                moveTo(12f, 15.4f)
                lineToRelative(-3.76f, 2.27f)
                lineToRelative(1f, -4.28f)
                lineToRelative(-3.32f, -2.88f)
                lineToRelative(4.38f, -0.38f)
                lineToRelative(1.7f, -4.03f)
                lineToRelative(1.71f, 4.04f)
                lineToRelative(4.38f, 0.38f)
                lineToRelative(-3.32f, 2.88f)
                lineToRelative(1f, 4.28f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f,
                pathFillType = DefaultFillType,
            ) {
                // The outer star starts at (22,9.24), with the first relative step reaching
                // (14.81,8.62). It runs through the top tip (12,2), the left tip (2,9.24) and the
                // bottom tips (5.82,21) and (18.18,21).
                moveTo(22f, 9.24f)
                lineToRelative(-7.19f, -0.62f)
                lineTo(12f, 2f)
                lineTo(9.19f, 8.63f)
                lineTo(2f, 9.24f)
                lineToRelative(5.46f, 4.73f)
                lineTo(5.82f, 21f)
                lineTo(12f, 17.27f)
                lineTo(18.18f, 21f)
                lineToRelative(-1.63f, -7.03f)
                lineTo(22f, 9.24f)
                close()
                // This subpath retraces the inner star in the opposite direction to the outer one.
                // Under the default non-zero fill it therefore cuts a hole exactly where the
                // translucent first path sits.
                moveTo(12f, 15.4f)
                lineToRelative(-3.76f, 2.27f)
                lineToRelative(1f, -4.28f)
                lineToRelative(-3.32f, -2.88f)
                lineToRelative(4.38f, -0.38f)
                lineTo(12f, 6.1f)
                lineToRelative(1.71f, 4.04f)
                lineToRelative(4.38f, 0.38f)
                lineToRelative(-3.32f, 2.88f)
                lineToRelative(1f, 4.28f)
                lineTo(12f, 15.4f)
                close()
            }

        }.build()

        // The cache is written only after the build completes, so a read never sees a partly built
        // vector.
        cachedStarIcon = newCache
        return newCache
    }
