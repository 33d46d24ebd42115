package unnamed

import androidx.compose.runtime.Composable

/** Wraps [content] in the app's Compose theme ([ThemeColorProvider]). */
@Composable
fun ProvideThemeColorProvider(content: @Composable () -> Unit) {
    ThemeColorProvider(content)
}
