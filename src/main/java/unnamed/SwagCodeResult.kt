package unnamed

/**
 * The outcome of a swagcode redemption: the server's status code (200 credited, 400 the session is
 * no longer valid), its message, the amount credited and the redeem error code (4 already
 * redeemed, 128 invalid code; 0 none).
 */
data class SwagCodeResult(
    val statusCode: Int?,
    val message: String?,
    val amount: String?,
    val success: Boolean,
    val errorCode: Int = 0,
)
