package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Colours of the older screens' theme: their text and the background of their text fields. */
@Immutable
data class ThemeColors(
    val textColor: Color = Color(0xFF1F2933),
    val textFieldBackground: Color = Color(0xFFFFFFFF),
)

/** The colours of the older screens' theme. */
@Composable
fun themeColors(): ThemeColors = ThemeColors()
