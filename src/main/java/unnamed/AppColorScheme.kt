package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's colours for text that the screens set apart. */
@Immutable
data class AppColorScheme(
    val descriptionTextColor: Color = Color(0xFF52606D),
    val expiryTextColor: Color = Color(0xFFD64545),
    /** The Compose shop: the store cards and their page, and the line under a store's name. */
    val cardBackground: Color = Color(0xFFFFFFFF),
    val secondaryText: Color = Color(0xFF7B8794),
    /** The ticked box of a consent checkbox and its check mark. */
    val checkboxChecked: Color = Color(0xFF1A73C9),
    val checkboxCheckmark: Color = Color(0xFFFFFFFF),
    /** A filled action button, and the same button while it is disabled. */
    val buttonBackground: Color = Color(0xFF1A73C9),
    val buttonDisabledBackground: Color = Color(0xFFBCCCDC),
    /** The games screens: the page behind the lists, and their category tabs and labels. */
    val screenBackground: Color = Color(0xFFF5F7FA),
    val tabBackground: Color = Color(0xFFFFFFFF),
    val selectedTabBackground: Color = Color(0xFF1A73C9),
    val tabText: Color = Color(0xFF52606D),
    val selectedTabText: Color = Color(0xFFFFFFFF),
    /** Plain text on the light sheets (the game details sheet). */
    val textPrimary: Color = Color(0xFF1F2933),
    /** The Swago join banner: its title, its line below, its button label and its close corner. */
    val titleText: Color = Color(0xFF1F2933),
    val descriptionText: Color = Color(0xFF52606D),
    val buttonText: Color = Color(0xFFFFFFFF),
    val dismissBackground: Color = Color(0xFFE4E7EB),
    /** The home's games row: its subtitle and the selected dot of its pagers. */
    val subtitleText: Color = Color(0xFF52606D),
    val indicatorSelected: Color = Color(0xFF1A73C9),
)

/** The colours of the app's scheme. */
@Composable
fun appColors(): AppColorScheme = AppColorScheme()
