package unnamed

import org.json.JSONObject
import androidx.annotation.RestrictTo

/**
 * Utility class for validating whether a string holds a valid JSON object.
 */
class JsonValidator {

    companion object {
        /**
         * Checks if the given [jsonString] is a valid JSON object string.
         *
         * Attempts to parse the string as a JSON object using `JSONObject`.
         *
         * @param jsonString The string to validate.
         * @return `true` if the string is a valid JSON object; otherwise, `false`.
         */
        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        fun isValidJson(jsonString: String): Boolean {
            // Empty input is rejected before any parsing.
            if (jsonString.isEmpty()) {
                return false
            }

            try {
                // Only a top-level JSON object passes; a valid JSON array such as "[1]" makes the
                // constructor throw and yields false.
                JSONObject(jsonString)
                return true
            } catch (ex: Exception) {
                return false
            }
        }
    }
}
