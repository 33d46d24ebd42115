/*
 * Builds a migration modal in Compose: a card with a logo, headings, an optional email field, a
 * required terms checkbox, an optional marketing checkbox, and continue or account-closure
 * actions. MigrateMembersModal writes showEmail into the top-level showEmailStep before composing
 * MigrateMembersScreen inside Wrapper, so the screen reads that value when it first seeds its
 * email-validity state. MigrateMembersScreen owns the form state and gets updates through
 * callbacks from EmailTab and AgreementTab. On continue it either passes the opt-in flag and email
 * outward, or raises its error flag and calls onError. The error flag flows back down as isPrivacy
 * arguments that turn captions, borders and checkbox outlines red.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.teltelin.swagbucksmobile.R
import com.teltelin.swagbucksmobile.utils.Apps
import com.teltelin.swagbucksmobile.utils.FeatureFlag
import com.teltelin.swagbucksmobile.utils.isEmail
import unnamed.SsoProvider as LoginType

/**
 * Evaluated once when the file's top-level properties are initialised; it switches colours and
 * decides which extra texts appear in BoldDisclaimer, AgreementTab and the screen body.
 */
val isPollPayFlavor = FeatureFlag.currentFlavor.ifIsOneOf(Apps.PollPay)

// Set by MigrateMembersModal; when false the email step is skipped and the email counts as valid
var showEmailStep = true

/**
 * Preview with the email step on and the Facebook variant of the intro text, so continuing needs
 * both a valid email and accepted terms.
 */
@Preview
@Composable
private fun PreviewWithEmail() {
    ThemeColorProvider {
        MigrateMembersModal(ssoLoginType = LoginType.Facebook, showEmail = true)
    }
}

/**
 * Preview with the email step off, where isEmailValid starts true and only the terms checkbox
 * gates continuing.
 */
@Preview
@Composable
private fun PreviewWithoutEmail() {
    ThemeColorProvider {
        MigrateMembersModal(ssoLoginType = LoginType.Facebook, showEmail = false)
    }
}

/**
 * Centres a card at 78.67% of the available width on a full-screen gray backdrop and places the
 * given content inside the card.
 */
@Composable
private fun Wrapper(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp12)),
            modifier = Modifier
                .fillMaxWidth(0.7867f),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(R.dimen.dp8)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            content()
        }
    }
}

/**
 * Public entry point. onContinueClicked receives (optIn, email), where email stays null if the
 * user never typed in the email field, for example whenever the email step is off.
 */
@Composable
fun MigrateMembersModal(
    ssoLoginType: LoginType,
    showEmail: Boolean,
    onTermsClicked: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onContinueClicked: (Boolean, String?) -> Unit = { _, _ -> },
    onAccountClosureClicked: () -> Unit = {},
    onError: () -> Unit = {}
) {
    // Because this is a top-level var, every instance of the modal shares the setting, and the
    // value written by the most recent composition is the one the screen reads.
    showEmailStep = showEmail
    Wrapper {
        MigrateMembersScreen(
            ssoLoginType,
            onTermsClicked,
            onPrivacyClick,
            onContinueClicked,
            onAccountClosureClicked,
            onError
        )
    }
}

@Composable
private fun MigrateMembersScreen(
    ssoLoginType: LoginType,
    onTermsClicked: () -> Unit,
    onPrivacyClick: () -> Unit,
    onContinueClicked: (Boolean, String?) -> Unit,
    onAccountClosureClicked: () -> Unit,
    onError: () -> Unit = {}
){
    // Becomes true only after a failed continue; checking the terms box clears it again, but
    // entering a valid email does not.
    var showError by remember { mutableStateOf(false) }
    var termsAccepted by remember { mutableStateOf(false) }
    // Seeded once by remember, so a later change of showEmailStep does not reset it while this
    // screen stays in composition.
    var isEmailValid by remember { mutableStateOf(!showEmailStep) }
    var optIn by remember { mutableStateOf(false) }
    // Stays null until the first edit in EmailTab.
    var email by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(start = dimensionResource(R.dimen.dp16), end = dimensionResource(R.dimen.dp16))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp10)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Logo()
        BoldDisclaimer()
        // The Facebook login type selects a different string resource for this explanation; every
        // other type shares one text.
        Text(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.dp24))
                .fillMaxWidth(),
            text = stringResource(
                if (ssoLoginType == LoginType.Facebook) R.string.the_previous_experience_is_no_longer_supported_fb
                else R.string.the_previous_experience_is_no_longer_supported
            ),
            style = AppTextStyles.regular,
            color = if (isPollPayFlavor) colorResource(R.color.pollpay_migration_modal_color_dark) else Color.Gray,
            fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp,
            textAlign = TextAlign.Start
        )
        // The email field shows whenever the email step is on, which also governs its validity.
        if(showEmailStep)
            // The field turns red only when a continue has failed and the email is still invalid;
            // with showError true and isEmailValid false, isPrivacy is true.
            EmailTab(
                isPrivacy = showError && !isEmailValid
            ) {
                // Validity is recomputed from the latest text on every change, so clearing a valid
                // address makes it invalid again.
                email = it
                isEmailValid = email.isEmail()
            }
        // Receives showError as is; AgreementTab itself narrows it so that only an unchecked terms
        // box is marked red.
        AgreementTab(
            isPrivacy = showError,
            onTermsClicked = onTermsClicked,
            onPrivacyClick = onPrivacyClick,
            termsAccepted = { isChecked ->
                termsAccepted = isChecked
                if (showError && isChecked) showError = false
            },
            optionalMarketing = { isChecked -> optIn = isChecked }
        )
        // Both checks must pass. Example: terms checked but email step on with text that fails
        // isEmail, so showError becomes true, onError runs, and nothing is passed to the caller.
        ButtonChoices(
            onContinueClicked = {
                if (termsAccepted && isEmailValid) {
                    onContinueClicked(optIn, email)
                } else {
                    // Setting this recolours the email field, while it is still invalid, and the
                    // terms checkbox, while it is still unchecked.
                    showError = true
                    onError()
                }
            }, onAccountClosureClicked = onAccountClosureClicked)
    }
}

/**
 * Stacks two bold centred headings; the third, explanatory line appears only when isPollPayFlavor
 * is false.
 */
@Composable
private fun BoldDisclaimer() {
    Column(
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EasyBucksBoldText(stringResource(R.string.good_news), color = colorResource(R.color.dark_green_easybucks))
        EasyBucksBoldText(
            stringResource(R.string.you_ve_been_transitioned_to_the_new_easy_bucks),
            color = Color.Black
        )
        if(!isPollPayFlavor) {
            Text(
                text = stringResource(R.string.we_think_you_ll_love_the_new_coin_earning_opportunities),
                textAlign = TextAlign.Center,
                color = Color.Black,
                fontSize = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
                lineHeight = dimensionResource(R.dimen.text_22).value.sp,
                style = AppTextStyles.medium
            )
        }
    }
}

/**
 * Keeps its own checkbox states and reports every change upward. The parent keeps separate copies
 * (termsAccepted, optIn) that stay in step only through these callbacks, since nothing flows back
 * down into consent or marketing.
 */
@Composable
fun AgreementTab(
    isPrivacy: Boolean,
    onTermsClicked: () -> Unit,
    onPrivacyClick: () -> Unit,
    termsAccepted: (Boolean) -> Unit,
    optionalMarketing: (Boolean) -> Unit
) {
    var consent by remember { mutableStateOf(false) }
    var marketing by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Agreement(
            checked = consent,
            onCheckChange = {
                consent = it
                termsAccepted(it)
            },
            isError = isPrivacy && !consent,
            content = {
                LinkableTermsAndPrivacyPolicy(
                    onTermsClicked = onTermsClicked,
                    onPrivacyClick = onPrivacyClick,
                    termsAccepted = isPrivacy && !consent,
                    text = stringResource(R.string.i_agree_to_the_new_terms_of_use_easybucks),
                    firstSubstring = stringResource(R.string.dynamic_text_link_terms_of_use),
                    secondSubstring = stringResource(R.string.dynamic_text_link_privacy_policy)
                )
            }
        )
        // The marketing box is optional: it never shows error styling and does not affect whether
        // continue succeeds.
        Agreement(
            text = stringResource(R.string.i_agree_to_receive_marketing_email_messages_from_easy_bucks_optional),
            checked = marketing,
            onCheckChange = {
                marketing = it
                optionalMarketing(it)
            }
        )
        if(isPollPayFlavor)
            Text(
                modifier = Modifier
                    .padding(end = dimensionResource(R.dimen.dp24))
                    .fillMaxWidth(),
                text = stringResource(R.string.existing_balance_has_been_converted_to_coins),
                style = AppTextStyles.regular,
                fontSize = dimensionResource(R.dimen.theme_font_size_extra_small).value.sp,
                textAlign = TextAlign.Center,
                color = colorResource(R.color.pollpay_migration_modal_color_dark)
            )
    }
}

/**
 * Locates the two link substrings in text, styles them as bold underlined links over a base
 * colour, and maps tap offsets back to the matching callback. When termsAccepted is true a
 * required notice is appended and the whole string, notice included, is drawn in the required
 * colour.
 */
@Composable
fun LinkableTermsAndPrivacyPolicy(
    onTermsClicked: () -> Unit,
    onPrivacyClick: () -> Unit,
    termsAccepted: Boolean,
    text: String,
    firstSubstring: String,
    secondSubstring: String,
    style: TextStyle = TextStyle.Default,
    linkColor: Color = colorResource(R.color.link_blue_easybucks),
    textColor: Color = colorResource(R.color.migration_modal_checkbox_text_color)
) {
    val REQUIRED_TO_CONTINUE = stringResource(R.string.required_to_continue)
    val firstStartIndex = text.indexOf(firstSubstring)
    val firstEndIndex = firstStartIndex + firstSubstring.length

    val secondStartIndex = text.indexOf(secondSubstring)
    val secondEndIndex = secondStartIndex + secondSubstring.length

    val annotatedString = buildAnnotatedString {
        append(text)

        // The notice goes after text, so link indices computed from text alone remain valid in the
        // longer string.
        if(termsAccepted)
            append(REQUIRED_TO_CONTINUE)

        // Base span covers text alone, or text plus the notice's length when the notice was
        // appended.
        addStyle(
            style = SpanStyle(
                color = if (termsAccepted) colorResource(R.color.required_red_easybucks) else textColor,
                fontFamily = AppTextStyles.fontFamily
            ),
            start = 0,
            end = if (termsAccepted) text.length + REQUIRED_TO_CONTINUE.length else text.length
        )

        // Link spans are added after the base span, so their colour is applied over the base or
        // red colour inside the link ranges.
        addStyle(
            style = SpanStyle(
                color = linkColor,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ),
            start = firstStartIndex,
            end = firstEndIndex
        )

        addStyle(
            style = SpanStyle(
                color = linkColor,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ),
            start = secondStartIndex,
            end = secondEndIndex
        )
    }

    // The first matching range wins, and taps outside both ranges, including on the appended
    // notice, do nothing.
    ClickableText(
        text = annotatedString,
        style = style,
        onClick = { offset ->
            when(offset) {
                in firstStartIndex until firstEndIndex -> onTermsClicked()
                in secondStartIndex until secondEndIndex -> onPrivacyClick()
            }

        }
    )

}

/**
 * Lays out the continue button, an "or" label, and a transparent clickable Surface whose content
 * comes from closureTextLambda, with bottom padding below them all.
 */
@Composable
fun ButtonChoices(
    onContinueClicked: () -> Unit,
    onAccountClosureClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.dp36)),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContinueButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onContinueClicked
        )
        Text(
            text = stringResource(R.string.or) ,
            color = colorResource(R.color.gray_downy_street),
            textAlign = TextAlign.Center
        )
        Surface(
            onClick = onAccountClosureClicked,
            color = Color.Transparent,
            content = closureTextLambda
        )
    }
}

/**
 * A rounded button filled with the link colour; its label comes from continueButtonLambda, and the
 * caller supplies placement through modifier.
 */
@Composable
fun ContinueButton(
    modifier: Modifier,
    onClick: () -> Unit
){
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.dp4)),
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.link_blue_easybucks)),
        content = continueButtonLambda
    )
}

/**
 * One checkbox row. With content null the plain text is shown; with content given, text is ignored
 * and content is drawn beside the checkbox instead.
 */
@Composable
fun Agreement(
    text: String = "",
    checked: Boolean,
    onCheckChange: (Boolean) -> Unit,
    isError: Boolean = false,
    errorColor: Color = colorResource(R.color.required_red_easybucks),
    content: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isError only changes the unchecked outline colour, so a checked box never shows the
        // error colour.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckChange,
            colors = CheckboxDefaults.colors(
                checkmarkColor = appColors().checkboxCheckmark,
                checkedColor = appColors().checkboxChecked,
                uncheckedColor = if (isError) errorColor
                else colorResource(R.color.gray_downy_street)
            )
        )
        if(content == null)
            Text(
                text = text,
                style = AppTextStyles.regular,
                lineHeight = dimensionResource(R.dimen.theme_font_size_medium).value.sp,
                color = colorResource(R.color.migration_modal_checkbox_text_color),
            )
        else
            content()
    }
}

/**
 * Keeps its own text state and forwards each edit through onValueChanged; isPrivacy turns the
 * caption and the field border red.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmailTab(
    isPrivacy: Boolean,
    onValueChanged: (String) -> Unit
) {
    // The parent never pushes a value back, so the field starts empty each time this composable
    // enters composition.
    var email by remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxHeight(0.097f)
    ) {
        Text(
            text = stringResource(R.string.migration_modal_disclaimer_email_required_to_continue),
            style = AppTextStyles.regular,
            color = colorResource(
                if(!isPrivacy) R.color.pollpay_migration_modal_color_dark
                else R.color.required_red_easybucks
            )
        )
        // One interaction source is shared by the text field, its decoration and its container, so
        // all three see the same focus state.
        val interactionSource = remember { MutableInteractionSource() }
        val focusManager = LocalFocusManager.current
        val emailHasFocus = interactionSource.collectIsFocusedAsState()
        // Release focus whenever the email field is not the focused one
        if (!emailHasFocus.value) {
            // The check runs on every recomposition of EmailTab, not only when focus changes.
            focusManager.clearFocus()
        }
        // Held in vals so the text field, decoration box and container all get matching values.
        val enabled = true
        val singleLine = true
        // Error display comes from the outer border colour, while the decoration and container are
        // passed isError false and use one container colour for both focused and unfocused states.
        BasicTextField(
            value = email,
            onValueChange = {
                email = it
                onValueChanged(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = dimensionResource(R.dimen.dp1),
                    color = colorResource(
                        if (!isPrivacy) R.color.gray_downy_street
                        else R.color.required_red_easybucks
                    ),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp6))
                ),
            enabled = enabled,
            singleLine = singleLine,
            interactionSource = interactionSource,
            decorationBox = {
                OutlinedTextFieldDefaults.DecorationBox(
                    value = email,
                    innerTextField = it,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    label = {
                        if (!emailHasFocus.value) {
                            // The hint label is drawn only while the field is unfocused, whether
                            // or not it already holds text.
                            Text(
                                text = stringResource(R.string.migration_modal_hint_email_address),
                                color = colorResource(R.color.pollpay_migration_modal_white)
                            )
                        }
                    },
                    colors = OutlinedTextFieldDefaults.colors(),
                    contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                        start = dimensionResource(R.dimen.dp8),
                        end = dimensionResource(R.dimen.dp8),
                        top = dimensionResource(R.dimen.dp12),
                        bottom = dimensionResource(R.dimen.dp12)
                    ),
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = enabled,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = TextFieldDefaults.colors(
                                focusedContainerColor = themeColors().textFieldBackground,
                                unfocusedContainerColor = themeColors().textFieldBackground
                            ),
                            focusedBorderThickness = dimensionResource(R.dimen.dp1),
                            unfocusedBorderThickness = dimensionResource(R.dimen.dp1)
                        )
                    }
                )
            }
        )
    }
}

/**
 * Emits two children into the caller's layout: a width-only spacer, which still takes one spacedBy
 * gap in a Column, then a centred row holding the logo at half the width. A null
 * contentDescription marks the image as decorative for accessibility services.
 */
@Composable
private fun Logo() {
    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp12)))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(R.drawable.app_migration_modal_welcome_logo),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(dimensionResource(R.dimen.dp4))
        )
    }
}

/**
 * Centred bold heading whose font size and line height come from dimension resources, with each
 * numeric value reused as sp.
 */
@Composable
fun EasyBucksBoldText(text: String, color: Color) {
    Text(
        text = text,
        style = AppTextStyles.bold,
        color = color,
        fontSize = dimensionResource(R.dimen.theme_font_size_medium_extra_large).value.sp,
        lineHeight = dimensionResource(R.dimen.text_26).value.sp,
        textAlign = TextAlign.Center
    )
}
