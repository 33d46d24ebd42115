package unnamed

import com.teltelin.core.networking.model.response.NetworkRegisterResponse

/** The reply to an email sign-up: the new session token, or the server's error codes. */
data class UserRegistrationResult(
    var statusCode: Int? = null,
    var message: String? = null,
    var token: String? = null,
    var customerId: Int? = null,
    var errors: List<String>? = null,
)

fun NetworkRegisterResponse.toUserRegistrationResult(): UserRegistrationResult =
    UserRegistrationResult(
        statusCode = status,
        message = message,
        token = token,
        customerId = member_id,
        errors = errors,
    )
