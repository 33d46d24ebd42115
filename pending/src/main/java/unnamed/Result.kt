/*
 * Outcome type: Failure carries an optional message, Success holds no data.
 */
package unnamed

sealed class Result {
    data class Failure(val message: String?) : Result()
    data object Success : Result()
}
