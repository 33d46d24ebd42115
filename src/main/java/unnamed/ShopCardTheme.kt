package unnamed

import androidx.compose.ui.graphics.Color

/** Colours of the store cards of the home screen's shop section. */
object ShopCardTheme {
    val cardBackground = Color(0xFFFFFFFF)
    val primaryText = Color(0xFF1F2933)
    val secondaryText = Color(0xFF52606D)
}
