/*
 * Offer response holder; every field defaults to zero or null.
 */
package unnamed

data class OfferWall(
    val responseCode: Int = 0,
    val totalCount: Int = 0,
    val offers: List<Offer>? = null
)
