package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top bar of the email sign-in steps: a back arrow while the password step shows (it returns to
 * the email step), and a close button that leaves the flow.
 */
@Composable
fun EntryTopBar(
    isPasswordStep: Boolean,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        if (isPasswordStep) {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onCloseClick) {
            Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
        }
    }
}

/** The bold title line at the head of a sign-in step. */
@Composable
fun ScreenTitle(text: String) {
    Text(
        text = text,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        color = ColorTokens.scheme.primaryText(),
        modifier = Modifier.padding(top = 8.dp)
    )
}

/** The sign-in text field: the app's InputField under the names the entry screens pass. */
@Composable
fun EntryTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    supportingText: (@Composable () -> Unit)? = null,
) {
    InputField(
        text = value,
        onTextChanged = onValueChange,
        label = label,
        maxLines = maxLines,
        isError = isError,
        focusRequester = focusRequester,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        supportingText = supportingText,
    )
}

/** A text-only button styled as a link. */
@Composable
fun TextLinkButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, style = TypographyTokens.labelLarge, color = ColorTokens.primary)
    }
}
