package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Colours of the app's design system: the brand colours as plain values, and the roles that the
 * sign-in buttons and fields read (palette for outlined buttons, scheme for text fields).
 */
object ColorTokens {
    val primary = Color(0xFF1A73C9)
    val onPrimary = Color(0xFFFFFFFF)
    val outline = Color(0xFFB8C1CC)

    /** Text and icons over the entry header's gradient, and the gradient's colours. */
    val onSurface = Color(0xFFFFFFFF)
    val gradientColors = listOf(Color(0xFF1A73C9), Color(0xFF27A844))

    @Composable
    fun containerColor(): Color = primary

    @Composable
    fun contentColor(): Color = onPrimary

    @Composable
    fun disabledContainerColor(): Color = outline

    val palette = Palette

    /** The colours of the account menu's cards. */
    fun default() = Default

    object Default {
        @Composable
        fun contentColor(): Color = Color(0xFF1F2933)
    }

    val scheme = Scheme

    object Palette {
        @Composable
        fun containerColor(): Color = Color(0xFFFFFFFF)

        @Composable
        fun borderColor(): Color = Color(0xFFD0D5DB)

        @Composable
        fun textColor(): Color = Color(0xFF1F2933)

        /** Loading indicators. */
        @Composable
        fun indicatorColor(): Color = primary

        /** Buttons that act on an offer. */
        @Composable
        fun buttonColor(): Color = primary

        /** Secondary text and links. */
        @Composable
        fun secondaryTextColor(): Color = Color(0xFF52606D)

        /** Count badges. */
        @Composable
        fun badgeColor(): Color = Color(0xFFD64545)

        /** Sheet and screen backgrounds. */
        @Composable
        fun backgroundColor(): Color = Color(0xFFFFFFFF)

        /** Headlines. */
        @Composable
        fun headlineColor(): Color = Color(0xFF1F2933)

        /** The account menu's option links and their footer. */
        @Composable
        fun surface(): Color = Color(0xFFFFFFFF)

        @Composable
        fun secondaryText(): Color = Color(0xFF616E7C)
    }

    object Scheme {
        @Composable
        fun primaryText(): Color = Color(0xFF1F2933)

        @Composable
        fun secondaryText(): Color = Color(0xFF616E7C)

        @Composable
        fun error(): Color = Color(0xFFD64545)

        @Composable
        fun container(): Color = Color(0xFFF5F7FA)

        @Composable
        fun cursor(): Color = primary
    }
}
