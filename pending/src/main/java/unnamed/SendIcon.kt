/*
 * Defines a deprecated rounded send-arrow icon that is built on first access and cached in a
 * file-private variable for later reads.
 */
package unnamed

@Deprecated(
  "Use the AutoMirrored version at Icons.AutoMirrored.Rounded.Send",
  ReplaceWith(
    "Icons.AutoMirrored.Rounded.Send",
    "androidx.compose.material.icons.automirrored.rounded.Send",
  ),
)
val Icons.Rounded.SendLegacy: ImageVector
    get() {
        if (_send != null) {
            return _send!!
        }
        // The path traces a right-pointing arrow in materialIcon's 24-by-24 viewport, from the
        // tail corner at (3.4, 20.4) to a rounded tip near x = 21. The lineTo(17, 12) step cuts
        // the notch that splits the arrow into two wings.
        _send = materialIcon(name = "Rounded.Send") {
            materialPath {
                moveTo(3.4f, 20.4f)
                lineToRelative(17.45f, -7.48f)
                curveToRelative(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f)
                lineTo(3.4f, 3.6f)
                curveToRelative(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f)
                lineTo(2.0f, 9.12f)
                curveToRelative(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
                lineTo(17.0f, 12.0f)
                lineTo(2.87f, 13.88f)
                curveToRelative(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f)
                lineToRelative(0.01f, 4.61f)
                curveToRelative(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f)
                close()
            }
        }
        return _send!!
    }

private var _send: ImageVector? = null
