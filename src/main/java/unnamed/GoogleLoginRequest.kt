package unnamed

import com.teltelin.core.networking.model.GoogleLoginRequest as NetworkGoogleLoginRequest

/** A Google sign-in (apm-86): the ID token and the answers of the first-visit modal. */
data class GoogleLoginRequest(
    var token: String? = null,
    var email: String? = null,
    var emailOpt: Int? = null,
    var seenFirstModal: Int? = null,
)

fun GoogleLoginRequest.toGoogleLoginRequest(): NetworkGoogleLoginRequest =
    NetworkGoogleLoginRequest(
        idToken = token,
        emailOptIn = emailOpt,
        acceptedFirstVisitModal = seenFirstModal,
        email = email,
    )
