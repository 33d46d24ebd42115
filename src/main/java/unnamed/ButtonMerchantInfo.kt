package unnamed

/**
 * The answer to a Button merchant lookup (apm-61): [merchantId] is the store link the purchase path opens and
 * [userId] the click id sent along as the publisher reference. A store the server doesn't know comes back with
 * status 400, a message and no link.
 */
data class ButtonMerchantInfo(
    val userId: Int = 0,
    val merchantId: String? = null,
    val status: Int? = null,
    val message: String? = null
)
