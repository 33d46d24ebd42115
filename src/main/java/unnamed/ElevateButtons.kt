/*
 * Defines three button styles built on Material 3 buttons: filled, outlined pill and text-only,
 * colored from ColorTokens and styled from TypographyTokens, plus a preview that stacks one of
 * each. The string PrimaryButton wraps its text in a Text and hands it to the slot PrimaryButton,
 * which sets the height and padding and calls the Material Button. No state is held, and click
 * handlers are passed through unchanged.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview
fun ButtonPreview() {
    // The buttons have different widths, so they are centered, with 4 dp between each.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryButton(
            text = "Primary"
        )

        SecondaryButton(
            text = "Secondary"
        )

        TertiaryButton(
            text = "Tertiary"
        )
    }
}

/**
 * The label color is set to onPrimary directly, so it does not follow a custom colors argument or
 * the disabled state.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonColors(
        containerColor = ColorTokens.primary,
        contentColor = ColorTokens.onPrimary,
        disabledContentColor = ColorTokens.onPrimary,
        disabledContainerColor = ColorTokens.outline
    ),
    onClick: () -> Unit = {},
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation()
) {
    PrimaryButton(
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        onClick = onClick,
        elevation = elevation
    ) {
        Text(
            text = text,
            color = ColorTokens.onPrimary,
            style = TypographyTokens.labelLarge
        )
    }
}

/**
 * When disabled, the default colors switch the container to outline and keep the content
 * onPrimary; passing null elevation gives a flat button.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonColors(
        containerColor = ColorTokens.primary,
        contentColor = ColorTokens.onPrimary,
        disabledContentColor = ColorTokens.onPrimary,
        disabledContainerColor = ColorTokens.outline
    ),
    onClick: () -> Unit = {},
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    label: @Composable () -> Unit
) {
    // The 48 dp height is added after the caller's modifier, so the caller can still add size and
    // layout modifiers.
    Button(
        modifier = modifier.height(48.dp),
        onClick = onClick,
        elevation = elevation,
        colors = colors,
        enabled = enabled
    ) {
        // This 30 dp is added on top of the Button's own content padding, which widens the button
        // around any label.
        Box(
            modifier = Modifier.padding(horizontal = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            label()
        }
    }
}

@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The border is drawn by hand because BorderStroke does not react to enabled; its color
    // switches between primary and outline to match disabledContentColor.
    val strokeWidth = 2.dp
    // At 38 dp tall, CircleShape gives fully rounded ends, and the 22 dp contentPadding replaces
    // the default padding.
    OutlinedButton(
        modifier = modifier.height(38.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = ColorTokens.onPrimary,
            contentColor = ColorTokens.primary,
            disabledContainerColor = ColorTokens.onPrimary,
            disabledContentColor = ColorTokens.outline
        ),
        onClick = onClick,
        border = BorderStroke(
            strokeWidth,
            if (enabled) ColorTokens.primary else ColorTokens.outline
        ),
        contentPadding = PaddingValues(horizontal = 22.dp),
        enabled = enabled,
        shape = CircleShape
    ) {
        Text(
            text = text,
            style = TypographyTokens.labelMedium
        )
    }
}

@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {}
) {
    // TextButton takes no enabled argument here, so it is always clickable; the Text sets its own
    // padding and primary color.
    TextButton(
        modifier = modifier.height(48.dp),
        onClick = onClick
    ) {
        Text(
            text = text,
            color = ColorTokens.primary,
            modifier = Modifier.padding(horizontal = 30.dp),
            style = TypographyTokens.labelLarge
        )
    }
}
