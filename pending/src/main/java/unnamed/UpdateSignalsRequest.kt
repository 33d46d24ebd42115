/*
 * Holds the URI for a signals update; equals and hashCode use only updateUri, so two requests with
 * equal URIs are interchangeable as map keys.
 */
package unnamed

import android.net.Uri

/**
 * Arguments needed to update signals.
 */
@yi8.c
class UpdateSignalsRequest(val updateUri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSignalsRequest) return false

        return updateUri == other.updateUri
    }

    override fun hashCode(): Int {
        return updateUri.hashCode()
    }

    override fun toString(): String {
        return "UpdateSignalsRequest: updateUri=$updateUri"
    }
}
