/*
 * Holds either a success value or the exception behind a failure.
 */
package unnamed

sealed class Result2<T> {
    data class Success<T>(val value: T) : Result2<T>()
    data class Error<T>(val error: Exception) : Result2<T>()
}
