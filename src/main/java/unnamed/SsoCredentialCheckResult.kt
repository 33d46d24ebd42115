package unnamed

import com.teltelin.core.networking.model.response.NetworkEmailExistenceCheckResponse

/** Whether an account exists for the address checked. */
data class SsoCredentialCheckResult(
    var statusCode: Int = 0,
    var message: String? = null,
    var emailExists: Boolean = false,
)

fun NetworkEmailExistenceCheckResponse.toSsoCredentialCheckResult(): SsoCredentialCheckResult =
    SsoCredentialCheckResult(statusCode = status, message = message, emailExists = email_exists)
