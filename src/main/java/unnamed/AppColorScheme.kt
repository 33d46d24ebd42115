package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's colours for text that the screens set apart. */
@Immutable
data class AppColorScheme(
    val descriptionTextColor: Color = Color(0xFF52606D),
    val expiryTextColor: Color = Color(0xFFD64545),
    /** The ticked box of a consent checkbox and its check mark. */
    val checkboxChecked: Color = Color(0xFF1A73C9),
    val checkboxCheckmark: Color = Color(0xFFFFFFFF),
)

/** The colours of the app's scheme. */
@Composable
fun appColors(): AppColorScheme = AppColorScheme()
