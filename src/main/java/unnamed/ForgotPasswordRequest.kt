package unnamed

/** The address a password reset (apm-68) is asked for. */
data class ForgotPasswordRequest(
    var email: String? = null,
)
