package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The label style of the pill-shaped call-to-action buttons: the design system's large label, in
 * white on the button colour.
 */
@Composable
fun ctaTextStyle(): TextStyle = TypographyTokens.labelLarge.copy(color = Color.White)
