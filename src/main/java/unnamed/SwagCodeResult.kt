package unnamed

/**
 * The outcome of a swagcode redemption: the server's status code (200 credited, 400 the session is
 * no longer valid), its message and the amount credited.
 */
data class SwagCodeResult(
    val statusCode: Int?,
    val message: String?,
    val amount: String?,
    val success: Boolean,
)
