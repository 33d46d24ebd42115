package unnamed

/** Outcome of a sign-in through [LoginUseCase]. */
sealed class LoginResult {
    /** Signed in: the session and profile are saved. */
    data object Success : LoginResult()

    /** Not signed in: why, and the status code the server gave. */
    data class Failure(val resultType: LoginResultType, val code: Int? = null) : LoginResult()
}
