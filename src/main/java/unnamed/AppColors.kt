package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours of the entry screens.
 */
object AppColors {
    val emailIconTint = Color(0xFF1F2933)
}
