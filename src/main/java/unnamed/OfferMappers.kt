package unnamed

import com.teltelin.core.networking.model.response.NetworkOffer
import com.teltelin.core.networking.model.response.NetworkOfferResponse

/**
 * The offer wall answers carry no offer id of their own: the placement id names the offer.
 * A blank impression script means the offer has nothing to track.
 */
fun NetworkOffer.toOffer(): Offer = Offer(
    placementID ?: 0,
    header,
    subHeader,
    image,
    payout ?: payoutAmount ?: 0,
    link,
    impressionScript?.takeIf { it.isNotBlank() },
    header,
    isEnabled ?: false,
    funnelID
)

fun NetworkOfferResponse.toOfferWall(): OfferWall = OfferWall(
    responseCode = responseCode,
    totalCount = totalCount,
    offers = offers?.map { it.toOffer() }
)
