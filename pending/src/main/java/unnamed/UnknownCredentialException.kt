/*
 * Passes the fixed TYPE_UNKNOWN_ERROR string to the sa7 constructor.
 */
package unnamed

/**
 * Unknown credential error.
 */
class UnknownCredentialException : sa7(TYPE_UNKNOWN_ERROR) {

    companion object {
        const val TYPE_UNKNOWN_ERROR: String = "androidx.credentials.TYPE_UNKNOWN_ERROR"
    }
}
