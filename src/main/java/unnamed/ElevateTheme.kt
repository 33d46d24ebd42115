package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The colours of the "elevate" look of the to-do list sheet. */
@Immutable
data class ElevateColors(
    val textPrimary: Color = Color(0xFF1F2933),
    val backgroundPrimary: Color = Color(0xFFFFFFFF),
    val completedBackground: Color = Color(0xFFF0F4F8),
    val completedBannerBackground: Color = Color(0xFFE3F8EC),
    val arrowTint: Color = Color(0xFF7B8794),
    val divider: Color = Color(0xFFE4E7EB),
) {
    /** The default colours, as the About screen reads them (ElevateColors.textPrimary). */
    companion object {
        val textPrimary: Color get() = elevateColors.textPrimary
        val arrowTint: Color get() = elevateColors.arrowTint
        val divider: Color get() = elevateColors.divider
    }
}

val elevateColors = ElevateColors()

/** The text styles of the "elevate" look. */
object ElevateTypography {
    val fontFamily: FontFamily = FontFamily.SansSerif
    val sheetTitle = TextStyle(fontFamily = fontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)
    val itemTitle = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    val body = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
}

/** The colours of the legacy look, read through [colors]. */
object TokenTheme {
    @Immutable
    data class Colors(
        val bannerBackground: Color = Color(0xFFE3F8EC),
    )

    @Composable
    fun colors(): Colors = Colors()
}
