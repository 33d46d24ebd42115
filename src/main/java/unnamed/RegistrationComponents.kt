package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.model.constants.AppConstants
import timber.log.Timber

/** Text styles of the sign-up form. */
object AppTypography {
    val subtitleStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp)
    val descriptionStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    val errorStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val buttonLabel = TextStyle(fontWeight = FontWeight.SemiBold)
    val sectionTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)
    val body = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val button = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)
    val caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    val latoSemiBodyM = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 28.sp)
    val latoRegularD7 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
    /** The heading of a sheet (the game details sheet). */
    val title = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)
    /** The onboarding list: a task's title, the progress lines, the count in the ring, the header. */
    val itemTitle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 18.sp)
    val progressText = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val progressCount = TextStyle(fontSize = 10.sp, lineHeight = 12.sp)
    val headerTitle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.ExtraBold, lineHeight = 26.sp)
    /** The shop's Top Deals card: its description and prices, the tab and badge labels, the empty page. */
    val bodyText = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    val labelText = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp)
    val emptyStateText = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
}

/** Header of a sign-up step: a back arrow and, when asked for, the way to sign in instead. */
@Composable
fun RegistrationHeader(
    signInVisible: Boolean,
    onBackClick: () -> Unit,
    onSignInClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        }
        Spacer(modifier = Modifier.weight(1f))
        if (signInVisible) {
            TextButton(onClick = onSignInClick) {
                Text(text = stringResource(R.string.lbl_login), style = TypographyTokens.labelLarge)
            }
        }
    }
}

/** The bold heading of a sign-up step. */
@Composable
fun RegistrationHeading(text: String) {
    Text(
        text = text,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        color = ColorTokens.scheme.primaryText(),
        modifier = Modifier.padding(top = 8.dp)
    )
}

/** A line of text in the given colour and style. */
@Composable
fun FormattedText(text: String, color: Color, style: TextStyle) {
    Text(text = text, color = color, style = style)
}

/** The sign-up text field: the app's InputField, with the placeholder as its label. */
@Composable
fun InputTextField(
    text: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    isError: Boolean = false,
    focusRequester: FocusRequester = FocusRequester.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    supportingText: (@Composable () -> Unit)? = null,
) {
    InputField(
        text = text,
        onTextChanged = onTextChange,
        label = placeholder,
        maxLines = 1,
        isError = isError,
        focusRequester = focusRequester,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        supportingText = supportingText,
    )
}

/** The terms box with its text beside it; the box takes the error colour while it is refused. */
@Composable
fun TermsCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isError: Boolean,
    errorColor: Color,
    content: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.Top) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = if (isError) CheckboxDefaults.colors(uncheckedColor = errorColor) else CheckboxDefaults.colors(),
        )
        content()
    }
}

/** The agreement line with its two links: terms of use and privacy policy. */
@Composable
fun TermsAgreementText(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = onTermsClick) { Text(text = stringResource(R.string.label_termsofuse)) }
        TextButton(onClick = onPrivacyClick) { Text(text = stringResource(R.string.label_privacypolicy)) }
    }
}

fun openTermsOfUse(context: Context) = openUrl(context, AppConstants.TERMS_URL)

fun openPrivacyPolicy(context: Context) = openUrl(context, AppConstants.PRIVACY_POLICY_URL)

private fun openUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

/** Colour of the sign-up form's subtitle line. */
val AppColors.subtitleText: Color @Composable get() = ColorTokens.scheme.secondaryText()

/** Colour of the sign-up form's field description. */
val AppColors.descriptionText: Color @Composable get() = ColorTokens.scheme.primaryText()
