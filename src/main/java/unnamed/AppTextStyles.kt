package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the design system that the home sections use. */
object AppTextStyles {
    /** The title of a home section. */
    val sectionTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    /** The line under a section title. */
    val sectionSubtitle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

    /** A screen's headline (the refer-and-earn bonus). */
    val title = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    /** Running text under a headline. */
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

    /** The headline of the SwagUps list. */
    val headline = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 25.sp)

    /** The line under the SwagUps headline, and the SwagUps title. */
    val subtitle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)

    /** The label above a field. */
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)

    /** The title of a dialog. */
    val titleStyle = TextStyle(fontWeight = FontWeight.Bold)

    /** The body text of a dialog. */
    val descriptionStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

    /** The line that says how long an offer lasts. */
    val expiryStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp)

    /** The font of the migration notice, and its text in three weights. */
    val fontFamily = FontFamily.SansSerif
    val regular = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Normal)
    val medium = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Medium)
    val bold = TextStyle(fontFamily = fontFamily, fontWeight = FontWeight.Bold)

    /** The label of a category tab of the games lists. */
    val tabLabel = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)
}
