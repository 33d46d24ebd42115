package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Text styles of the home screen's shop section (header and store cards). */
object ShopTextStyles {
    val headerTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    val headerSubtitle = TextStyle(fontSize = 12.sp)
    val merchantTitle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val merchantDescription = TextStyle(fontSize = 9.sp)
}
