package unnamed

import com.teltelin.core.networking.model.GoogleSignupRequest

/** A Google sign-up (apm-85) as [RegistrationUseCaseImpl] builds it. */
data class GoogleSignUpRequest(
    var givenName: String? = null,
    var familyName: String? = null,
    var email: String? = null,
    var idToken: String? = null,
    var cmpId: String? = null,
    var hasOffersId: String? = null,
    var belnovioSessionId: String? = null,
    var firebaseInstanceId: String? = null,
    var cxsignuppId: String? = null,
    var affsid: String? = null,
    var appsflyerId: String? = null,
)

fun GoogleSignUpRequest.toGoogleSignUpRequest(): GoogleSignupRequest =
    GoogleSignupRequest(
        idToken = idToken,
        emailAddress = email,
        fName = givenName,
        lName = familyName,
        belnovioSessionID = belnovioSessionId,
        cmp = cmpId,
        hasOffersId = hasOffersId,
        affsid = affsid,
        cxid = cxsignuppId,
        appInstanceID = firebaseInstanceId,
        appsFlyerId = appsflyerId,
    )
