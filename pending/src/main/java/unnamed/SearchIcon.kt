@file:JvmName("SearchIcon")

package unnamed

/** Cached [ImageVector] instance for the search icon. */
@JvmField
var searchIcon: ImageVector? = null

/**
 * Returns an [ImageVector] representing a magnifying glass (search) icon.
 * If already created, it returns the cached instance.
 *
 * The icon is built using [ImageVector.Builder] from a manually defined path.
 *
 * @param shapeTokens Not used when building the icon.
 * @return The [ImageVector] representing the search icon.
 */
fun getSearchIcon(shapeTokens: DesignTokens.ShapeTokens): ImageVector {
    // The first built icon is cached in the top-level searchIcon, so later calls return that same
    // instance and shapeTokens has no effect.
    searchIcon?.let {
        return it
    }
    // The viewport equals the default size, so one path unit maps to one dp.
    searchIcon = ImageVector.Builder(
        name = "Outlined.Search",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    ).apply {
        addPath(
            pathData = PathBuilder().apply {
                moveTo(15.5f, 14f)
                horizontalLineToRelative(-0.79f)
                lineToRelative(-0.28f, -0.27f)
                curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
                curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
                reflectiveCurveTo(3f, 5.91f, 3f, 9.5f)
                reflectiveCurveTo(5.91f, 16f, 9.5f, 16f)
                curveToRelative(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
                lineToRelative(0.27f, 0.28f)
                verticalLineToRelative(0.79f)
                lineToRelative(5f, 4.99f)
                lineTo(20.49f, 19f)
                lineToRelative(-4.99f, -5f)
                close()
                // The second subpath is the inner lens circle, radius 4.5 around (9.5, 9.5),
                // inside the outer circle of radius 6.5 traced above.
                moveTo(9.5f, 14f)
                curveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f)
                reflectiveCurveTo(7.01f, 5f, 9.5f, 5f)
                reflectiveCurveTo(14f, 7.01f, 14f, 9.5f)
                reflectiveCurveTo(11.99f, 14f, 9.5f, 14f)
                close()
            }.getPathData(),
            name = "",
            fill = SolidColor(SurfaceColors.SurfaceBrushes.Color),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Companion.Butt,
            strokeLineJoin = StrokeJoin.Companion.Miter,
            strokeLineMiter = 1f,
            pathFillType = VectorDefaults.getDefaultFillType()
        )
    }.build()
    // searchIcon was assigned just above on this path.
    return searchIcon!!
}
