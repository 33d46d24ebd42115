/*
 * Turns a JSON failure response into an ApiResponse with FAILED status and no message, keeping its
 * error text.
 */
package unnamed

import org.json.JSONObject

class FailedResponse(response: JSONObject) : ApiResponse(statusCode = HttpStatusCategory.FAILED, message = null) {
    val error: String = JsonUtils.optString(response,"error","")
}
