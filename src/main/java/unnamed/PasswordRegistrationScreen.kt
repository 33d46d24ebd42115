/*
 * Collects the view model's UI state and turns its one-shot fields into parent callbacks through
 * keyed LaunchedEffects: a terms-prompt flag triggers login success, and form and dialog errors
 * become toast and dialog messages. Each signal is cleared in the view model after it is sent, so
 * it fires once. Rendering is delegated to a stateless overload that takes the state plus lambdas
 * and lays out the header, headings, password field, optional terms checkbox and continue button.
 * A dialog that cannot be dismissed covers the screen while loading. Previews drive the stateless
 * overload with hand-built states.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R

/**
 * Password Entry Screen for Registration Flow
 *
 * @param viewModel PasswordRegistrationViewModel instance
 * @param onBackClick Callback for back button
 * @param onSubmitted Callback for the header's sign-in action
 * @param showDialogMessage Callback to let parent show a dialog message
 * @param showToastMessage Callback to let parent show a toast
 * @param onLoginSuccess Callback when the login succeeded
 */
@Composable
fun PasswordRegistrationScreen(
    viewModel: PasswordRegistrationViewModel = viewModel(),
    onBackClick: () -> Unit = {},
    onSubmitted: () -> Unit = {},
    showDialogMessage: (String) -> Unit = {},
    showToastMessage: (String) -> Unit = {},
    onLoginSuccess: () -> Unit = {},
) {

    // Observe uiState
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Convert ErrorMessage objects to strings
    val formError = uiState.registrationError?.let { errorMessage -> errorMessage.asString() }
    // Errors are resolved to strings during composition, so the effects below are keyed on text
    // rather than on the error objects.
    val genericError = uiState.dialogError?.let { errorMessage -> errorMessage.asString() }

    // Only a change of this flag restarts the effect below, so success is signalled when the flag
    // turns true, not on every recomposition.
    val shouldLaunchLoginSuccess = uiState.isTermsPromptShown

    // Navigation & message signalling
    LaunchedEffect(shouldLaunchLoginSuccess) {
        // When the flag returns to false the effect restarts but does nothing, so no navigation
        // happens on the way back.
        if (shouldLaunchLoginSuccess) {
            // The view model is told the prompt was handled before the parent callback runs.
            viewModel.onTermsPromptShown()
            // Parent-side handling runs inside the effect's coroutine after the view model call
            // returns.
            onLoginSuccess()
        }
    }

    // Signal message to parent when generated
    LaunchedEffect(formError) {
        // A null key means there is nothing to show. For example, error "X" shows a toast and is
        // then cleared to null. If "X" arrives again later, the key changes from null to "X" and
        // it shows again.
        formError?.let {
            showToastMessage(it)
            // Clearing resets the key to null. Without this, a repeat of the same message would
            // keep the key unchanged and never be shown.
            viewModel.clearError()
        }
    }

    // Works like the form-error effect but routes the text to the parent's dialog instead of a
    // toast.
    LaunchedEffect(genericError) {
        genericError?.let {
            showDialogMessage(it)
            // Cleared after signalling so the next identical dialog error changes the key from
            // null and is shown again.
            viewModel.clearDialog()
        }
    }

    // Back first notifies the view model, then the parent. The lambda passed as onTermsClick calls
    // onDismiss and then onSubmitted, and below it is wired to the header's sign-in action.
    PasswordRegistrationScreen(
        uiState = uiState,
        onBackClick = { viewModel.onBackPressed()
            onBackClick() },
        onTermsClick = { viewModel.onDismiss()
            onSubmitted() },
        onContinueClick = viewModel::onContinueClick,
        onPasswordChanged = viewModel::onPasswordChanged,
        onTermsChanged = viewModel::onTermsAcceptedChanged
    )
}

/**
 * Stateless rendering of the state: it holds no logic of its own beyond focus handling and calls
 * the supplied lambdas for every user action.
 */
@Composable
fun PasswordRegistrationScreen(
    uiState: PasswordRegistrationUiState,
    onBackClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onContinueClick: () -> Unit = {},
    onPasswordChanged: (String) -> Unit = {},
    onTermsChanged: (Boolean) -> Unit = {},
) {
    // Focus management
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester stays attached to the password field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Remembered and handed to the password field, so its interaction events survive
    // recomposition.
    val termsInteractionSource = remember { MutableInteractionSource() }
    // Captured here because the terms and privacy link handlers below need a context to open their
    // targets.
    val context = LocalContext.current

    // Keyed on Unit, so focus is requested once when the screen first enters composition, not
    // again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Layout structure; tapping outside the inputs clears the focus
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .imePadding()
            .pointerInput(Unit) {
                // A tap on the column that no child consumes clears focus from the password field.
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            }
    ) {
        // Header with back button
        RegistrationHeader(
            signInVisible = true,
            onBackClick = onBackClick,
            onSignInClick = onTermsClick
        )
        // Main content container
        Column(
            modifier = Modifier.padding(horizontal = 20.dp)
        ) {
            // Main heading
            RegistrationHeading(
                stringResource(R.string.register_start_earning_with)
            )

            // The gap between the heading and the subtitle.
            Spacer(
                modifier = Modifier.height(4.dp)
            )

            FormattedText(
                stringResource(R.string.register_your_first_reward),
                AppColors.subtitleText,
                AppTypography.subtitleStyle
            )

            Spacer(
                modifier = Modifier.height(24.dp)
            )

            // Password field label / description
            PasswordDescription()

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Password input field
            InputTextField(
                text = uiState.password,
                onTextChange = onPasswordChanged,
                placeholder = stringResource(R.string.login_password_hint),
                isError = uiState.passwordError != null,
                focusRequester = focusRequester,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onContinueClick() }
                ),
                interactionSource = termsInteractionSource,
                supportingText = {
                    // Error text below the password field
                    uiState.passwordError?.let { errorMessage ->
                        Text(
                            text = errorMessage.asString(),
                            color = colorResource(R.color.error_red)
                        )
                    }
                }
            )

            // With termsRequired false, the checkbox and its error are left out and the continue
            // button follows the password field's 16dp spacer.
            if (uiState.termsRequired) {
                Spacer(
                    modifier = Modifier.height(16.dp)
                )

                // showTermsError drives both the checkbox's error styling and the message rendered
                // beneath it.
                TermsCheckbox(
                    checked = uiState.termsAccepted,
                    onCheckedChange = onTermsChanged,
                    isError = uiState.showTermsError,
                    errorColor = colorResource(R.color.error_red),
                ) {
                    // Terms links and the terms error text below the checkbox
                    Column {
                        // Each link opens its page through the captured context rather than
                        // through a lambda from the caller.
                        TermsAgreementText(
                            onTermsClick = { openTermsOfUse(context) },
                            onPrivacyClick = { openPrivacyPolicy(context) }
                        )
                        // The message under the links appears only while showTermsError is true,
                        // matching the checkbox's error state.
                        if (uiState.showTermsError) {
                            Spacer(
                                modifier = Modifier.height(4.dp)
                            )
                            Text(
                                text = stringResource(R.string.register_please_select_to_continue),
                                color = colorResource(R.color.error_red),
                                style = AppTypography.errorStyle
                            )
                        }
                    }
                }
            }

            Spacer(
                modifier = Modifier.height(16.dp)
            )

            // Primary call-to-action button (Continue)
            PrimaryButton(
                text = stringResource(R.string.continue_button_text),
                onClick = onContinueClick
            )
        }
    }

    // Drawn after the Column so the dialog sits over the form. With an empty dismiss handler and
    // both dismiss options off, it closes only when isLoading becomes false.
    if (uiState.isLoading) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        ) {
            // The progress indicator is the dialog's only content.
            CircularProgressIndicator()
        }
    }
}

/**
 * Description text above password field
 */
@Composable
fun PasswordDescription() {
    // Static label above the password field, built from a string resource.
    Text(
        text = stringResource(R.string.register_create_password),
        color = AppColors.descriptionText,
        style = AppTypography.descriptionStyle
    )
}

/**
 * Default state: shows the terms checkbox when termsRequired defaults to true, with no errors and
 * no loading dialog.
 */
@Preview(showBackground = true)
@Composable
fun PasswordRegistrationScreenPreview() {
    PasswordRegistrationScreen(uiState = PasswordRegistrationUiState())
}

/**
 * Shows the checkbox in its error style with the select-to-continue message.
 */
@Preview(showBackground = true)
@Composable
fun PasswordRegistrationScreenWithTermsErrorPreview() {
    PasswordRegistrationScreen(
        uiState = PasswordRegistrationUiState(showTermsError = true)
    )
}

/**
 * Renders the form with the progress dialog over it.
 */
@Preview(showBackground = true)
@Composable
fun PasswordRegistrationScreenLoadingPreview() {
    PasswordRegistrationScreen(
        uiState = PasswordRegistrationUiState(isLoading = true)
    )
}

/**
 * Terms block hidden, so the continue button follows the password field directly.
 */
@Preview(showBackground = true)
@Composable
fun PasswordRegistrationScreenWithoutTermsPreview() {
    PasswordRegistrationScreen(
        uiState = PasswordRegistrationUiState(termsRequired = false)
    )
}

@Preview(showBackground = true)
@Composable
fun PasswordRegistrationScreenWithPasswordErrorPreview() {
    // A plain-text error both marks the field as in error and appears as red supporting text under
    // it.
    PasswordRegistrationScreen(
        uiState = PasswordRegistrationUiState(
            passwordError = ErrorMessage.PlainText("Password is too weak")
        )
    )
}
