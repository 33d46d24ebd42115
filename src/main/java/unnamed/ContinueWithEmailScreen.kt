/*
 * Shows a two-step email sign-in form: an email field, then a password field and a forgot-password
 * link once the state's showPassword flag is true. ContinueWithEmailScreen collects
 * ContinueWithEmailUiState from the view model and turns its flags and errors into the caller's
 * navigation and message callbacks with LaunchedEffect blocks. After each handled value it calls a
 * clear method on the view model. User input goes back to the view model through
 * ContinueWithEmailContent, which only draws the state it is given. A progress dialog that cannot
 * be dismissed covers the form while isLoading is true.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
 * Holds no state of its own: every value shown comes from uiState and every action leaves through
 * a callback. The no-op defaults let the previews pass only a state.
 */
@Composable
fun ContinueWithEmailContent(
    uiState: ContinueWithEmailUiState,
    onCloseClick: () -> Unit = {},
    onBackPressed: () -> Unit = {},
    onEmailChanged: (String) -> Unit = {},
    onContinueClick: () -> Unit = {},
    onPasswordChanged: (String) -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
) {

    val focusManager = LocalFocusManager.current
    // Both requesters are remembered so the same instances stay attached to their fields across
    // recompositions, letting the effect below move focus between them.
    val emailFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }
    // Only the email field gets this interaction source; the password field uses its own default.
    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on showPassword, so this runs on first composition and again on every flip of the
    // flag. For example, false to true focuses the password field, and true to false (back to the
    // email step) refocuses email.
    LaunchedEffect(uiState.showPassword) {
        if (uiState.showPassword) {
            passwordFocusRequester.requestFocus()
        } else {
            emailFocusRequester.requestFocus()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding()
            // Tapping outside the fields hides the keyboard
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
    ) {
        // The top bar is told which step is showing, and back presses go to the view model rather
        // than straight to navigation.
        EntryTopBar(
            isPasswordStep = uiState.showPassword,
            onBackClick = onBackPressed,
            onCloseClick = onCloseClick,
        )

        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            // Header
            ScreenTitle(
                stringResource(R.string.continue_with_email)
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The Done key submits exactly like the Continue button. The field turns red whenever
            // emailError is non-null, and that same error's text is drawn underneath.
            EntryTextField(
                value = uiState.email,
                onValueChange = onEmailChanged,
                label = stringResource(R.string.email_input_field_hint),
                maxLines = 1,
                isError = uiState.emailError != null,
                focusRequester = emailFocusRequester,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                interactionSource = interactionSource,
                supportingText = {
                    uiState.emailError?.let { error ->
                        Text(text = error.asString(), color = colorResource(R.color.error_red))
                    }
                },
            )

            // The spacer and password field sit in one AnimatedVisibility, so they appear and
            // disappear together when showPassword changes.
            AnimatedVisibility(visible = uiState.showPassword) {
                Spacer(modifier = Modifier.height(16.dp))

                EntryTextField(
                    value = uiState.password,
                    onValueChange = onPasswordChanged,
                    label = stringResource(R.string.login_password_hint),
                    maxLines = 1,
                    isError = uiState.passwordError != null,
                    focusRequester = passwordFocusRequester,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onContinueClick() }),
                    supportingText = {
                        uiState.passwordError?.let { error ->
                            Text(text = error.asString(), color = colorResource(R.color.error_red))
                        }
                    },
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // The button is the same on both steps; it always sends onContinueClick, and the state
            // alone decides what follows.
            PrimaryButton(
                text = stringResource(R.string.continue_button_text),
                onClick = onContinueClick,
            )

            AnimatedVisibility(visible = uiState.showPassword) {
                Spacer(modifier = Modifier.height(32.dp))

                TextLinkButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.forgot_password_button_text),
                    onClick = onForgotPasswordClick,
                )
            }
        }
    }

    // The dialog ignores dismiss requests, back presses and outside taps, so it stays until
    // isLoading becomes false again.
    if (uiState.isLoading) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        ) {
            CircularProgressIndicator()
        }
    }
}
/**
 * Connects the view model to the content and maps one-shot state values to the caller's callbacks.
 */
@Composable
fun ContinueWithEmailScreen(
    viewModel: ContinueWithEmailViewModel = viewModel(),
    showDialogMessage: (String) -> Unit = {},
    showToastMessage: (String) -> Unit = {},
    showApiAvailabilityError: (Int) -> Unit = {},
    onCloseClick: () -> Unit = {},
    onForgotPasswordClick: () -> Unit = {},
    onLoginSuccess: () -> Unit = {},
    onNavigateToRegisterPage: (String) -> Unit = {},
) {
    // Collecting variables from the View Model
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // These derived values are the keys for the effects below. Each effect reruns only when its
    // key changes value.
    val shouldLaunchLoginSuccess = uiState.isLoggedIn
    val formError = uiState.loginError?.asString()
    val genericError = uiState.generalError?.asString()
    val advertiserErrorCode = uiState.alert
    val shouldLaunchRegisterPage = uiState.navigateToSignup

    // Runs only when isLoggedIn changes. It calls onLoginSuccess once for each change to true and
    // does nothing for false.
    LaunchedEffect(shouldLaunchLoginSuccess) {
        if (shouldLaunchLoginSuccess) {
            viewModel.clearValidationErrors()
            onLoginSuccess()
        }
    }

    LaunchedEffect(shouldLaunchRegisterPage) {
        if (shouldLaunchRegisterPage) {
            viewModel.clearAllAlerts()
            // The email currently in the state is passed along to the sign-up navigation.
            onNavigateToRegisterPage(uiState.email)
        }
    }

    // The key is the message text, not the error object. If the same text arrived twice with no
    // null between, only one toast would show.
    LaunchedEffect(formError) {
        formError?.let {
            showToastMessage(it)
            viewModel.clearEmailAlert()
        }
    }

    // Works the same way as the toast effect, but the general error is shown as a dialog message
    // instead.
    LaunchedEffect(genericError) {
        genericError?.let {
            showDialogMessage(it)
            viewModel.clearPasswordAlert()
        }
    }

    // The alert is an Int code, handed to showApiAvailabilityError unchanged.
    LaunchedEffect(advertiserErrorCode) {
        advertiserErrorCode?.let {
            showApiAvailabilityError(it)
            viewModel.clearAlerts()
        }
    }

    // Connecting variables and options from the Content (above)
    ContinueWithEmailContent(
        uiState = uiState,
        onCloseClick = {
            viewModel.trackDismiss()
            onCloseClick()
        },
        onBackPressed = {
            viewModel.onBackPressed()
        },
        onContinueClick = {
            viewModel.onContinueClick()
        },
        onEmailChanged = {
            viewModel.onEmailChanged(it)
        },
        onPasswordChanged = {
            viewModel.onPasswordChanged(it)
        },
        onForgotPasswordClick = onForgotPasswordClick,
    )
}
/**
 * Each preview draws only the content with a fixed state, so no view model is created and all
 * callbacks keep their no-op defaults.
 */
@Preview
@Composable
fun ContinueWithEmailLoadingPreview() {
    ContinueWithEmailContent(uiState = ContinueWithEmailUiState(isLoading = true))
}

@Preview
@Composable
fun ContinueWithEmailPasswordStepPreview() {
    // With showPassword true, the password field and forgot-password link are shown.
    ContinueWithEmailContent(uiState = ContinueWithEmailUiState(showPassword = true))
}

@Preview
@Composable
fun ContinueWithEmailPreview() {
    ContinueWithEmailContent(uiState = ContinueWithEmailUiState())
}

@Preview
@Composable
fun ContinueWithEmailWithEmailErrorPreview() {
    // A PlainText error marks the email field as in error and shows the given text in red below
    // it.
    ContinueWithEmailContent(uiState = ContinueWithEmailUiState(emailError = ErrorMessage.PlainText("Invalid email address")))
}

@Preview
@Composable
fun ContinueWithEmailWithPasswordErrorPreview() {
    // The password error only shows when showPassword is also true, because the password field is
    // hidden otherwise.
    ContinueWithEmailContent(uiState = ContinueWithEmailUiState(showPassword = true, passwordError = ErrorMessage.PlainText("Invalid password")))
}
