package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's Compose theme for the pages that set up their own content (the Swagbucks offers page). */
@Composable
fun MusketeersTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
