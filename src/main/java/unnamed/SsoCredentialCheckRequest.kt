package unnamed

/** The address whose account is looked up before an email or SSO sign-in (apm-31). */
data class SsoCredentialCheckRequest(
    var email: String? = null,
)
