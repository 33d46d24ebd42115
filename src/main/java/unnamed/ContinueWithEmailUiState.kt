package unnamed

/**
 * The continue-with-email screen: the email step, then the password step for a known address, or
 * the hand-over to sign-up for a new one.
 */
data class ContinueWithEmailUiState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val showPassword: Boolean = false,
    val navigateToSignup: Boolean = false,
    val isLoggedIn: Boolean = false,
    val emailError: ErrorMessage? = null,
    val passwordError: ErrorMessage? = null,
    val loginError: ErrorMessage? = null,
    val generalError: ErrorMessage? = null,
    val alert: Int? = null,
)
