/*
 * Converts the network forgot-password response into a local result, copying its message and
 * status.
 */
package unnamed

data class ForgotPasswordResult(
    var message: String? = null,
    var status: Int = 0,
)

fun com.teltelin.core.networking.model.response.NetworkForgotPasswordResponse.toForgotPasswordResult(): ForgotPasswordResult =
    ForgotPasswordResult(message = message, status = status)
