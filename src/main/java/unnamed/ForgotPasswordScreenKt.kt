/*
 * Renders a password-reset screen where the user types an email and asks for a reset link. A
 * stateless ForgotPasswordScreen draws everything from a ForgotPasswordState and reports edits and
 * clicks through callbacks. A second overload collects a view model's uiState and wires those
 * callbacks to the view model's handlers. One-shot events, navigation to step 2 and a generic
 * error text, are read from state, passed to the caller, then acknowledged back so they do not
 * fire again. Two previews feed fixed states to the stateless version.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.teltelin.swagbucksmobile.R

/**
 * A non-null errorMessage marks the field as an error and shows the message under it, so this
 * preview shows the error layout.
 */
@Preview
@Composable
fun ForgotPasswordScreenErrorPreview() {
    val state = ForgotPasswordState(
        email = "invalid email",
        errorMessage = ErrorMessage.PlainText("Please enter a valid email address")
    )
    ForgotPasswordScreen(state = state)
}

@Preview
@Composable
fun ForgotPasswordScreenPreview() {
    // Every field of the state is left at its declared default.
    val state = ForgotPasswordState()
    ForgotPasswordScreen(
        state = state,
        onBackClick = { },
        onLoginClick = { }
    )
}

/**
 * Everything shown comes from state and every action leaves through a callback, so this overload
 * can be previewed or tested without a view model.
 */
@Composable
fun ForgotPasswordScreen(
    state: ForgotPasswordState,
    onEmailChanged: (String) -> Unit = { },
    onResetClick: () -> Unit = { },
    onBackClick: () -> Unit = { },
    onLoginClick: () -> Unit = { }
) {
    // Remembered so the same requester survives recomposition; it is attached to the input field
    // below.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The Unit key makes this run once, when the screen enters composition, so the email field
    // gets focus on open but not on every recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Paired with onDone below, pressing the keyboard's Done key triggers the same reset action as
    // the button.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .systemBarsPadding()
                .pointerInput(Unit) {
                    // A tap anywhere on the background clears focus, which also hides the
                    // keyboard.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
        ) {
            UpBar(
                isBackArrow = true,
                onClose = onBackClick,
                onBack = onLoginClick
            )

            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Title(text = stringResource(R.string.forgot_your_password))
                Instructions(text = stringResource(R.string.enter_your_email))
                Spacer(modifier = Modifier.height(24.dp))
                // isError and supportingText both depend on state.errorMessage, so the red message
                // appears exactly when the field is flagged as an error.
                InputField(
                    text = state.email,
                    onTextChanged = onEmailChanged,
                    label = stringResource(R.string.email_input_field_hint),
                    maxLines = 1,
                    isError = state.errorMessage != null,
                    focusRequester = focusRequester,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = KeyboardActions(onDone = { onResetClick() }),
                    supportingText = {
                        val errorMessage = state.errorMessage
                        if (errorMessage != null) {
                            val text = errorMessage.asString()
                            Text(
                                text = text,
                                color = colorResource(R.color.error_red)
                            )
                        }
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                ContinueButton(
                    text = stringResource(R.string.reset_password),
                    onClick = onResetClick
                )
            }
        }
    }
}

/**
 * Overload that holds the state. The default view model comes from the current
 * ViewModelStoreOwner; checkNotNull throws an IllegalStateException with the given message when no
 * owner is provided.
 */
@Composable
fun ForgotPasswordScreen(
    viewModel: ForgotPasswordViewModel = viewModel<ForgotPasswordViewModel>(
        viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    ),
    onBackClicked: () -> Unit = { },
    onNavigateBack: () -> Unit = { },
    onNavigateToStep2: () -> Unit = { },
    showDialogMessage: (String) -> Unit = { }
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state causes a
    // recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The text is resolved to a String so it can serve as the effect key below; null means there
    // is no error to report.
    val genericErrorText = uiState.genericError?.asString()

    // Restarts whenever the flag changes. The flag is cleared through onNavigationHandled before
    // navigating, so a later recomposition does not navigate a second time.
    LaunchedEffect(uiState.isNavigateToStep2) {
        if (uiState.isNavigateToStep2) {
            viewModel.onNavigationHandled()
            onNavigateToStep2()
        }
    }

    // Keyed on the text itself: after the message is acknowledged and the text returns to null,
    // the same text appearing again changes the key and is shown again.
    LaunchedEffect(genericErrorText) {
        if (genericErrorText != null) {
            showDialogMessage(genericErrorText)
            viewModel.onDialogMessageShown()
        }
    }

    ForgotPasswordScreen(
        state = uiState,
        onEmailChanged = viewModel::onEmailTextChanged,
        onResetClick = viewModel::onResetPasswordClick,
        onBackClick = onBackClicked,
        onLoginClick = onNavigateBack
    )

    if (uiState.isErrorDialogVisible) {
        // Not dismissable by the user; it stays until the state hides it
        ErrorDialogV2(
            onDismiss = { },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            // The dialog holds only a progress indicator, and it is shown for as long as
            // isErrorDialogVisible stays true.
            CircularProgressIndicator()
        }
    }
}
