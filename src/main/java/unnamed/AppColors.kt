package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Fixed colours of the entry screens.
 */
object AppColors {
    val emailIconTint = Color(0xFF1F2933)

    /** The two ends of the brand gradient behind the onboarding sections. */
    val gradientStart = Color(0xFF1A73C9)
    val gradientEnd = Color(0xFF5AB0F2)

    /** The title of a section of the account menu. */
    val sectionTitle = Color(0xFF1F2933)
}
