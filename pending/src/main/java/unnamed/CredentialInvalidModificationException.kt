/*
 * Defines a credentials exception carrying the invalid-modification error type string.
 */
package unnamed

import androidx.credentials.exceptions.CredentialException

class CredentialInvalidModificationException : CredentialException(TYPE) {
    companion object {
        const val TYPE: String = "androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"
    }
}
