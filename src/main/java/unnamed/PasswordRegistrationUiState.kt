package unnamed

/**
 * The password step of the email sign-up: the email carried from the previous step, the typed
 * password and its error, the terms box (required unless the campaign makes the terms implicit),
 * the dialog and toast errors, and the one-shot signal that the new member is signed in.
 */
data class PasswordRegistrationUiState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val passwordError: ErrorMessage? = null,
    val termsRequired: Boolean = true,
    val termsAccepted: Boolean = false,
    val showTermsError: Boolean = false,
    val isTermsPromptShown: Boolean = false,
    val dialogError: ErrorMessage? = null,
    val registrationError: ErrorMessage? = null,
)
