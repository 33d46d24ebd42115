/*
 * Builds a 24 by 24 filled back-arrow vector icon as an extension property on Icons.Filled, and
 * keeps it in a file-level variable. The first read draws one black-filled path. Every later read
 * returns that same cached instance instead of rebuilding it.
 */
package unnamed

private var cachedArrowBack: ImageVector? = null

@Deprecated(
    message = "Use the AutoMirrored version at Icons.AutoMirrored.Filled.ArrowBack",
    replaceWith = ReplaceWith(
        "Icons.AutoMirrored.Filled.ArrowBack", 
        "androidx.compose.material.icons.automirrored.filled.ArrowBack"
    )
)
val Icons.Filled.ArrowBack: ImageVector
    get() {
        // A cached icon is returned at once; only the first read reaches the builder below.
        cachedArrowBack?.let { return it }
        return ImageVector.Builder(
            name = "Filled.ArrowBack",
            defaultWidth = 24.dp, 
            defaultHeight = 24.dp, 
            viewportWidth = 24f, 
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1f
            ) {
                // The path starts at (20,11), runs left along the shaft, goes up the arrowhead to
                // (12,4), reaches the tip at (4,12), goes down to (12,20), and closes back through
                // the shaft.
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
            }
        }.build().also { cachedArrowBack = it }
    }
