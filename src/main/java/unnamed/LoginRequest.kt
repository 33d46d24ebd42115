package unnamed

/** An email sign-in (apm-1) as [LoginUseCase] builds it. */
data class LoginRequest(
    var email: String? = null,
    var password: String? = null,
    var authWith: Int = 0,
    var advertiserId: String? = null,
    var deviceModel: String? = null,
    var osVersion: String? = null,
    var optionStatus: String? = null,
    var optionFlag: Int = 0,
    var hasOffersId: String? = null,
)
