/*
 * Renders a full-width, 48 dp tall outlined sign-in button whose row holds a 24 dp provider icon
 * and a label. Colors and the label style come from ColorTokens and TypographyTokens. The icon is
 * tinted only when a color is given. A preview shows an enabled and a disabled button.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

/**
 * A social sign-in button component for authentication screens.
 * Displays a provider icon and text, optionally tinting the icon.
 *
 * @param modifier Modifier for the component
 * @param text Button text label (e.g., "Continue with Google")
 * @param iconRes Provider icon resource
 * @param color Optional color to tint the icon
 * @param enabled Whether the button is enabled
 * @param onClick Callback when button is clicked
 */
@Composable
fun SocialSignInButton(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    color: Color? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes first, then full width and the fixed 48 dp height are appended.
    // Only the enabled container color is overridden, so the disabled look keeps the Material
    // defaults, while the border uses the palette color in both states.
    OutlinedButton(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = ColorTokens.palette.containerColor()
        ),
        border = BorderStroke(width = 1.dp, color = ColorTokens.palette.borderColor()),
        shape = RoundedCornerShape(30.dp),
        contentPadding = PaddingValues(horizontal = 22.dp)
    ) {
        // The content runs inside the button's RowScope, which the helper's receiver requires.
        SocialSignInButtonContent(iconRes, color, text)
    }
}

/**
 * Both buttons use the same platform drawable, so only the text and the enabled flag differ.
 */
@Preview
@Composable
fun SocialSignInButtonPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SocialSignInButton(
            text = "Continue with Google",
            iconRes = android.R.drawable.ic_dialog_email,
        )
        SocialSignInButton(
            text = "Continue with Email",
            iconRes = android.R.drawable.ic_dialog_email,
            enabled = false,
        )
    }
}

/**
 * Nests its own Row so the icon and the label keep 8 dp spacing and vertical centering, whatever
 * the button's own arrangement is.
 */
@Composable
private fun RowScope.SocialSignInButtonContent(
    @DrawableRes iconRes: Int,
    color: Color?,
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description, so accessibility services read only the label.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = color?.let { color -> ColorFilter.tint(color) }
        )

        Text(
            text = text,
            color = ColorTokens.palette.textColor(),
            style = TypographyTokens.styles.buttonLabel()
        )
    }
}
