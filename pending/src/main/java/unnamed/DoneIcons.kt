/*
 * Builds a 24 by 24 check-mark vector icon on the first call and caches it in a private field, so
 * later calls return that same instance.
 */
package unnamed

object DoneIcons {

    fun getDoneIcon(icons: ShapeTokens): ImageVector {
        // The elvis returns the cached icon when present; otherwise the built icon is stored
        // through also, so building runs only while the field is still null.
        return doneIcon
            ?: ImageVector.Builder(name = "Outlined.Done", 24.dp, 24.dp, 24f, 24f, autoMirror = false).apply {
                addPath(
                    name = "",
                    fillColor = SolidColor(Color.a()),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = Butt,
                    strokeLineJoin = StrokeJoin.a(),
                    strokeLineMiter = 1f,
                    pathFillType = NonZero,
                    pathData = IconPathBuilder().apply {
                        // In the 24-unit viewport, the outline runs from the inner corner (9,16.2)
                        // to (4.8,12), steps 1.4 units to the lower edge, goes to (9,19), up to
                        // (21,7) and back by 1.4 units, giving the check a 1.4-unit thickness.
                        moveTo(9f, 16.2f)
                        lineTo(4.8f, 12f)
                        lineToRelative(-1.4f, 1.4f)
                        lineTo(9f, 19f)
                        lineTo(21f, 7f)
                        lineToRelative(-1.4f, -1.4f)
                        lineTo(9f, 16.2f)
                        close()
                    }.nodes,
                )
            }.build().also { doneIcon = it }
    }

    /**
     * Starts null and is filled on the first getDoneIcon call.
     */
    private var doneIcon: ImageVector? = null
}
