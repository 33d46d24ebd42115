package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Surface colours of the design system; [defaults] holds those of the text fields.
 */
object SurfaceColors {
    val defaults = Defaults

    /** The grey of the shimmer placeholders shown while a section loads. */
    val placeholderBase = Color(0xFFE4E7EB)

    object Defaults {
        /** The line under a focused text field. */
        @Composable
        fun indicator(): Color = ColorTokens.primary
    }

    object SurfaceBrushes {
        /** The background of the bottom sheets. */
        @Composable
        fun sheetBackground(): Color = Color(0xFFFFFFFF)

        /** The background of the account menu's option links, and the caption of its footer. */
        @Composable
        fun background(): Color = Color(0xFFEBF5F8)

        @Composable
        fun caption(): Color = Color(0xFF616E7C)
    }
}
