package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.teltelin.core.designsystem.R

/** The app's font families for Compose text (the Swago join banner's heading). */
object AppFonts {
    val heading: FontFamily = FontFamily(Font(R.font.app_font_bold, FontWeight.Bold))
}
