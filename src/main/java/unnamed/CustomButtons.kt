/*
 * Provides reusable Compose buttons: a pill-shaped text call-to-action, a pill-shaped
 * call-to-action with a leading icon, and an icon toggle drawn as a radio button, with a preview
 * showing one of each. Colors are read from ThemeColorProvider.current and text uses
 * ctaTextStyle(). The buttons hold no state of their own: callers pass checked and enabled in and
 * get clicks back through onClick.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.teltelin.swagbucksmobile.R

@Preview
@Composable
fun ButtonsPreview() {
    Column {

        RoundedCTA(
            text = "GreenRoundedCTA",
            onClick = { }
        )

        RoundedIconCTA(
            iconRes = R.drawable.ic_tab_magic_receipts,
            text = "Upload Receipt",
            containerColor = ThemeColorProvider.current.buttonContainer,
            disabledContainerColor = ThemeColorProvider.current.buttonDisabledContainer,
            onClick = { },
        )

        // The empty content description and no-op click are only for the preview.
        CustomRadioButton(checked = true, enabled = true, contentDescription = "") { }
    }
}

@Composable
fun CustomRadioButton(
    checked: Boolean,
    enabled: Boolean,
    contentDescription: String,
    onClick: (() -> Unit)
) {
    IconToggleButton(
        checked = checked,
        onCheckedChange = { onClick.invoke() },
        enabled = enabled
    ) {
        Icon(
            painterResource(
                id = if (checked) {
                    R.drawable.radio_button_checked
                } else {
                    R.drawable.radio_button_unchecked
                }
            ),
            contentDescription = contentDescription,
            tint = if (checked) {
                ThemeColorProvider.current.radioChecked
            } else {
                ThemeColorProvider.current.radioUnchecked
            }
        )
    }
}

/**
 * A full-width, pill-shaped text button whose container color and text style default to theme
 * values.
 */
@Composable
fun RoundedCTA(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = ThemeColorProvider.current.buttonContainer,
    textStyle: TextStyle = ctaTextStyle(),
    textModifier: Modifier = Modifier.padding(10.dp),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        // An unchanged modifier gets full width and the standard padding
        modifier = if (modifier == Modifier) {
            // Any modifier passed in, even one that only adds a tag, replaces both the full width
            // and this padding.
            Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)
        } else {
            modifier
        },
        enabled = enabled,
        shape = RoundedCornerShape(100),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor
        )
    ) {
        Text(
            text = text,
            modifier = textModifier,
            fontFamily = FontFamily.Default,
            style = textStyle,
        )
    }
}

@Composable
fun RoundedIconCTA(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    enabled: Boolean = true,
    containerColor: Color,
    disabledContainerColor: Color,
    textModifier: Modifier = Modifier.padding(13.dp),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.padding(16.dp),
        enabled = enabled,
        shape = RoundedCornerShape(200.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = disabledContainerColor,
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so its content description is empty; it has a fixed 14 by 22
            // dp size and stays white even when the button is disabled.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "",
                modifier = Modifier.width(14.dp).height(22.dp),
                tint = Color.White,
            )
            Text(
                text = text,
                modifier = textModifier,
                style = ctaTextStyle(),
            )
        }
    }
}
