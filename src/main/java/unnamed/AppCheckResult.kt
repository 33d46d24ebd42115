package unnamed

/** An App Check token for a sign-in request, or why none could be had. */
sealed class AppCheckResult {
    data class Success(val token: String?) : AppCheckResult()

    data class Error(val error: Throwable) : AppCheckResult()
}
