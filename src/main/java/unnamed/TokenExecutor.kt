package unnamed

/**
 * Fetches one App Check token; a failure is returned, not thrown.
 */
interface TokenExecutor {
    suspend fun getToken(): Result<String>
}
