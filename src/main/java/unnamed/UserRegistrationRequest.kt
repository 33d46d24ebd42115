package unnamed

/** An email sign-up (apm-4) as [RegistrationUseCaseImpl] builds it. */
data class UserRegistrationRequest(
    var email: String? = null,
    var password: String? = null,
    var cmpId: String? = null,
    var cxsignuppId: String? = null,
    var hasOffersId: String? = null,
    var belnovioSessionId: String? = null,
    var affsid: String? = null,
    var firebaseInstanceId: String? = null,
    var appsflyerId: String? = null,
)
