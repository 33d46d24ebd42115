package unnamed

/** Outcome of an account creation: the new member's credential, or why it was refused. */
sealed class RegisterResult {
    data class Success(val idToken: String) : RegisterResult()

    data class Error(val error: RegisterError) : RegisterResult()
}
