/*
 * Read-only record of one merchant: ID, name and logo URL.
 */
package unnamed

data class MerchantStore(
    val merchantID: Int,
    val merchantName: String,
    val logoUrl: String
)
