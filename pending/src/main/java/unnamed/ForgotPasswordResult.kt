package unnamed

/**
 * With both defaults, an empty result is status 0 and a null message.
 */
data class ForgotPasswordResult(
    var message: String? = null,
    var status: Int = 0,
)
