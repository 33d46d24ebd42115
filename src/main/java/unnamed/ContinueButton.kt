/*
 * Wraps PrimaryButton as a full-width action button whose enabled and disabled colors come from
 * ColorTokens, with a preview that renders it in its default enabled state.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun ContinueButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained after the caller's modifier, so the button always fills the width;
    // when disabled, only the container color changes.
    PrimaryButton(
        text = text,
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = PrimaryButtonDefaults.colors(
            containerColor = ColorTokens.containerColor(),
            contentColor = ColorTokens.contentColor(),
            disabledContainerColor = ColorTokens.disabledContainerColor(),
            disabledContentColor = ColorTokens.contentColor(),
        ),
    )
}

@Preview
@Composable
fun ContinueButtonPreview() {
    // enabled is left at its default true, so the preview shows only the enabled colors.
    ContinueButton(
        text = "Continue",
        modifier = Modifier.fillMaxWidth(),
        onClick = {},
    )
}
