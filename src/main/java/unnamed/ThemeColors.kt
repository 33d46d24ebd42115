package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the older screens' theme: their text and the background of their text fields. The
 * field background carries both a white label (the migration notice's "Email address") and the
 * field's own black text and cursor, so it is a mid grey that both read on (about 4.5:1 each).
 */
@Immutable
data class ThemeColors(
    val textColor: Color = Color(0xFF1F2933),
    val textFieldBackground: Color = Color(0xFF6B7785),
)

/** The colours of the older screens' theme. */
@Composable
fun themeColors(): ThemeColors = ThemeColors()
