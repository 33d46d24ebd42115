package unnamed

import androidx.compose.runtime.Composable

/**
 * The password step bound to its view model, under the callback names the hosting fragment
 * gives: back, back to the email step, dialog, toast and signed in.
 */
@Composable
fun PasswordRegistrationScreenWithViewModel(
    onBack: () -> Unit,
    onNavigateToConnectWithEmail: () -> Unit,
    onShowDialog: (String) -> Unit,
    onShowToast: (String) -> Unit,
    onLoggedIn: () -> Unit,
) {
    PasswordRegistrationScreen(
        onBackClick = onBack,
        onSubmitted = onNavigateToConnectWithEmail,
        showDialogMessage = onShowDialog,
        showToastMessage = onShowToast,
        onLoginSuccess = onLoggedIn,
    )
}
