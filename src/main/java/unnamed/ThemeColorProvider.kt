package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's Compose theme. Screens wrap their content in `ThemeColorProvider { }` (or
 * `ThemeColorProvider.Theme { }`), which sets the Material colours from the design tokens and
 * provides the app colours that components read through [current].
 */
object ThemeColorProvider {

    @Immutable
    data class Colors(
        val buttonContainer: Color = ColorTokens.primary,
        val buttonDisabledContainer: Color = ColorTokens.outline,
        val radioChecked: Color = ColorTokens.primary,
        val radioUnchecked: Color = Color(0xFF9AA5B1),
        val backgroundWhite: Color = Color(0xFFFFFFFF),
        val textColorSubdued: Color = Color(0xFF52606D),
        /** The game cards: card, next-award panel and the goal progress bar (running, complete). */
        val cardBackground: Color = Color(0xFF1F2933),
        val awardBackground: Color = ColorTokens.primary,
        val progress: Color = Color(0xFFF0B429),
        val progressComplete: Color = Color(0xFF3EBD93),
    )

    private val LocalColors = staticCompositionLocalOf { Colors() }

    /** The colours provided by the nearest enclosing theme (the defaults outside of one). */
    val current: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalColors provides Colors()) {
            MaterialTheme(
                colorScheme = lightColorScheme(
                    primary = ColorTokens.primary,
                    onPrimary = ColorTokens.onPrimary,
                    outline = ColorTokens.outline,
                ),
                content = content,
            )
        }
    }

    @Composable
    fun Theme(content: @Composable () -> Unit) = invoke(content)
}
