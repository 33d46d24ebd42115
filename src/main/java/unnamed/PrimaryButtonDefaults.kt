package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Defaults of [PrimaryButton]: its colours, with the design-system roles as the default values.
 */
object PrimaryButtonDefaults {
    @Composable
    fun colors(
        containerColor: Color = ColorTokens.primary,
        contentColor: Color = ColorTokens.onPrimary,
        disabledContainerColor: Color = ColorTokens.outline,
        disabledContentColor: Color = ColorTokens.onPrimary,
    ): ButtonColors = ButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )
}
