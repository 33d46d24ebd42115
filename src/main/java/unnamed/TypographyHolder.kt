package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the home's games row: its title and subtitle, and its selected and other tabs. */
object TypographyHolder {
    val titleStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val subtitleStyle = TextStyle(fontSize = 14.sp)

    fun selectedStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)

    fun unselectedStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}
