/*
 * Composable wrapper that runs the given content directly, adding no theming of its own.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun PlatformMaterialTheme(content: @Composable () -> Unit) {
    content()
}
