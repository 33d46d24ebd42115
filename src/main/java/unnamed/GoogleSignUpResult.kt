package unnamed

import com.teltelin.core.networking.model.response.NetworkSsoSignUpResponse

/** The reply to a Google sign-up: the new member's id, and the status and message. */
data class GoogleSignUpResult(
    var statusCode: Int = 0,
    var message: String? = null,
    var userId: Int? = null,
    var customerId: Int? = null,
    var token: String? = null,
)

fun NetworkSsoSignUpResponse.toGoogleSignUpResult(): GoogleSignUpResult =
    GoogleSignUpResult(
        statusCode = status,
        message = message,
        userId = member_id.takeIf { it != 0 },
        customerId = member_id,
        token = token,
    )
