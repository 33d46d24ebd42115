package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app's design system: button labels, and the styles the sign-in components
 * read through [styles].
 */
object TypographyTokens {
    val labelLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    val labelMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)

    val styles = Styles

    object Styles {
        @Composable
        fun buttonLabel(): TextStyle = labelLarge

        @Composable
        fun input(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    }
}
