package unnamed

/** Whether an account exists for an email address, or why that could not be told. */
sealed class EmailCheckResult {
    data class Success(val isExistingUser: Boolean) : EmailCheckResult()

    data class Failure(val message: String?) : EmailCheckResult()
}
