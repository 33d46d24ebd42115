package unnamed

/**
 * A preference read: the value, or the error that stopped the read.
 */
sealed class PreferenceResult<out T> {
    data class Success<out T>(val value: T) : PreferenceResult<T>()
    data class Failure(val error: Throwable) : PreferenceResult<Nothing>()
}
