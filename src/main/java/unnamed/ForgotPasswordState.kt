package unnamed

/**
 * The forgot-password screen: the typed email and its error, a spinner while the reset request
 * runs, the message of a failed request, and the step to the check-your-inbox screen.
 */
data class ForgotPasswordState(
    val email: String = "",
    val errorMessage: ErrorMessage? = null,
    val genericError: ErrorMessage? = null,
    val isErrorDialogVisible: Boolean = false,
    val isNavigateToStep2: Boolean = false,
)
