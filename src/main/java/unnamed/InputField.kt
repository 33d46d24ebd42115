/*
 * Renders a styled single-field text input that keeps no text of its own: the caller passes `text`
 * in and gets every edit, including the clear action, back through `onTextChanged`. `InputField`
 * builds a Material3 `TextField` and routes its label, placeholder and trailing-icon slots to the
 * small private composables below. Password mode is inferred from `keyboardOptions.keyboardType`.
 * A remembered boolean state is read to choose the masking and is flipped by the visibility toggle
 * in the trailing row. The four previews show the plain, password and error variants.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Error preview: the label turns to the error colour, the validation icon is added after the clear
 * button, and the supporting text sits below.
 */
@Preview
@Composable
fun InputFieldErrorPreview() {
    InputField(
        text = "invalid@email",
        onTextChanged = {},
        label = "Email",
        placeholder = "Enter your email",
        isError = true,
        supportingText = { Text(text = "Please enter a valid email") }
    )
}

/**
 * Password type plus error, so the trailing row holds the eye toggle and then the error icon, and
 * the text starts masked.
 */
@Preview
@Composable
fun InputFieldPasswordErrorPreview() {
    InputField(
        text = "weak",
        onTextChanged = {},
        label = "Password",
        placeholder = "Enter your password",
        isError = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        supportingText = { Text(text = "Password is too weak") }
    )
}

@Preview
@Composable
fun InputFieldPasswordPreview() {
    InputField(
        text = "MySecurePassword123",
        onTextChanged = {},
        label = "Password",
        placeholder = "Enter your password",
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
    )
}

@Preview
@Composable
fun InputFieldPreview() {
    InputField(
        text = "example@domain.com",
        onTextChanged = {},
        label = "Email",
        placeholder = "Enter your email"
    )
}

/**
 * The click only reports back through `onToggle`; the caller owns and flips the flag.
 */
@Composable
private fun PasswordVisibilityToggle(passwordVisible: Boolean, onToggle: () -> Unit) {
    IconButton(onClick = onToggle) {
        PasswordVisibilityIcon(passwordVisible)
    }
}


/**
 * While the text is shown (`passwordVisible` true) the invisible-eye drawable is used, otherwise
 * the visible-eye one.
 */
@Composable
private fun PasswordVisibilityIcon(passwordVisible: Boolean) {
    Icon(
        painter = painterResource(
            if (passwordVisible) com.teltelin.swagbucksmobile.R.drawable.ic_invisible_eye
            else com.teltelin.swagbucksmobile.R.drawable.ic_visible_eye
        ),
        contentDescription = "Toggle password visibility",
        tint = ColorTokens.scheme.primaryText()
    )
}

/**
 * Drawn as an `Image` with a tint filter, so the error colour replaces the drawable's own colours.
 */
@Composable
private fun ValidationErrorIcon() {
    Image(
        painter = painterResource(com.teltelin.swagbucksmobile.R.drawable.ic_validation_error),
        contentDescription = "Validation error",
        colorFilter = ColorFilter.tint(ColorTokens.scheme.error())
    )
}


/**
 * Inverts the remembered flag; writing the `MutableState` recomposes `InputField`, which then
 * swaps the visual transformation and the icon.
 */
private fun togglePasswordVisibility(state: MutableState<Boolean>) {
    state.writeFlag(!state.readFlag())
}

/**
 * Clearing goes through the caller's callback, so the field only empties if the caller stores the
 * empty string and passes it back as `text`.
 */
private fun clearText(onTextChanged: (String) -> Unit) {
    onTextChanged("")
}

/**
 * `readFlag` and `writeFlag` are plain get and set wrappers on the state's `value`.
 */
private fun MutableState<Boolean>.readFlag(): Boolean = value

private fun MutableState<Boolean>.writeFlag(value: Boolean) {
    this.value = value
}

@Composable
private fun ClearTextButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Default.Clear, contentDescription = "Clear text")
    }
}

/**
 * `maxLines` defaults to unlimited and `singleLine` is fixed to false, so text wraps. `hint` is
 * sent to the `TextField` placeholder slot, while `placeholder` is used as an alternative label
 * text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InputField(
    text: String,
    onTextChanged: (String) -> Unit,
    hint: String = "",
    label: String,
    maxLines: Int = Int.MAX_VALUE,
    placeholder: String? = null,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    supportingText: (@Composable () -> Unit)? = null
) {
    // Only `KeyboardType.Password` turns on masking and the eye toggle; any other type gets the
    // clear button instead.
    val isPassword = (keyboardOptions.keyboardType == KeyboardType.Password)
    // Recomposes whenever focus enters or leaves, so the label swap below follows focus. A
    // caller-supplied source must be the one passed to `TextField`, as it is below.
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The placeholder takes the label's place once the field is focused or holds text
    val currentLabel = when {
        // Example: label "Email", placeholder "Enter your email", empty and unfocused gives
        // "Email"; after focusing, or with any text, it gives "Enter your email". With a null
        // placeholder the label is always shown.
        placeholder != null && (isFocused || text.isNotEmpty()) -> placeholder
        else -> label
    }
    val labelColor = if (isError) ColorTokens.scheme.error() else ColorTokens.scheme.secondaryText()
    // Starts false, so a password field is masked on first display; the state survives
    // recomposition but is reset if the field leaves composition.
    val passwordVisible = remember { mutableStateOf(false) }
    val modifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)

    // `isError` is passed as false here, so the `TextField`'s own error styling is not used. The
    // error state is shown only through `labelColor` and the icon in the trailing row. The text is
    // masked only when the field is a password field and the flag is false.
    TextField(
        value = text,
        onValueChange = onTextChanged,
        modifier = modifier,
        enabled = true,
        readOnly = false,
        textStyle = TypographyTokens.styles.input(),
        label = { InputFieldText(currentLabel, labelColor) },
        placeholder = { InputFieldLabel(hint) },
        leadingIcon = null,
        trailingIcon = { InputFieldContent(isPassword,text,onTextChanged,isError,passwordVisible) },
        prefix = null,
        suffix = null,
        supportingText = supportingText,
        isError = false,
        visualTransformation = if (isPassword && !passwordVisible.readFlag()) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.colors(
            focusedTextColor = ColorTokens.scheme.primaryText(),
            unfocusedTextColor = ColorTokens.scheme.primaryText(),
            focusedContainerColor = ColorTokens.scheme.container(),
            unfocusedContainerColor = ColorTokens.scheme.container(),
            cursorColor = ColorTokens.scheme.cursor(),
            focusedIndicatorColor = SurfaceColors.defaults.indicator()
        )
    )
}

@Composable
private fun InputFieldText(text: String, color: Color) {
    Text(text = text, color = color)
}

@Composable
private fun InputFieldLabel(text: String) {
    Text(text = text, color = ColorTokens.scheme.secondaryText(), style = TypographyTokens.styles.input())
}

/**
 * At most one action button appears: the eye toggle for passwords, or the clear button for
 * non-password text that is not empty. The error icon is added after either one.
 */
@Composable
private fun InputFieldContent(isPassword : Boolean, text : String, onTextChanged: (String) -> Unit, isError: Boolean, passwordVisible: MutableState<Boolean>){
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPassword) {
            PasswordVisibilityToggle(
                passwordVisible = passwordVisible.readFlag()
            ) {
                togglePasswordVisibility(passwordVisible)
            }
        } else if (text.isNotEmpty()) {
            // Hidden for empty text, since there is nothing to clear.
            ClearTextButton { clearText(onTextChanged) }
        }
        if (isError) {
            ValidationErrorIcon()
            // Keeps the error icon off the field's trailing edge; it is added only on the error
            // path.
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}
