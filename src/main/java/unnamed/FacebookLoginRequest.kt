package unnamed

import com.teltelin.core.networking.model.FacebookLoginRequest as NetworkFacebookLoginRequest

/** A Facebook sign-in (apm-42): the access token and the answers of the first-visit modal. */
data class FacebookLoginRequest(
    var accessToken: String? = null,
    var emailOpt: Int? = null,
    var seenFirstModal: Int? = null,
    var emailAddress: String? = null,
)

fun FacebookLoginRequest.toFacebookLoginRequest(): NetworkFacebookLoginRequest =
    NetworkFacebookLoginRequest(
        accessToken = accessToken,
        emailOptIn = emailOpt,
        acceptedFirstVisitModal = seenFirstModal,
        email = emailAddress,
    )
