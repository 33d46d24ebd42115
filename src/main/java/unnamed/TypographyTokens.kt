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
    val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

    val styles = Styles

    val typography = TypographyStyles

    fun default() = typography

    /** The text styles of the offer cards and sheets. */
    object TypographyStyles {
        @Composable
        fun buttonStyle(): TextStyle = labelMedium

        @Composable
        fun bodyStyle(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)

        @Composable
        fun linkStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

        @Composable
        fun headlineStyle(): TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp)

        @Composable
        fun subtitleStyle(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)

        @Composable
        fun titleStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)

        @Composable
        fun badgeStyle(): TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp)

        /** The account menu: a row's label, and the footer. */
        @Composable
        fun menuItemStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, lineHeight = 22.sp)

        @Composable
        fun footnote(): TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    }

    object Styles {
        @Composable
        fun buttonLabel(): TextStyle = labelLarge

        @Composable
        fun input(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    }
}
