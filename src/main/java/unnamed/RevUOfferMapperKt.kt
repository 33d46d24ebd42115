/*
 * Builds a list of domain offers from a network offer response, one per network offer.
 */
package unnamed

import com.teltelin.core.model.offer.RevUImage
import com.teltelin.core.model.offer.RevUOffer
import com.teltelin.core.networking.model.response.NetworkRevUOfferResponse

fun NetworkRevUOfferResponse.toRevUOffers(): List<RevUOffer> {
    // Null offers give an empty list, and null creatives give null images.
    return offers?.map {
        RevUOffer(
            title = it.title,
            description = it.description,
            amount = it.currency,
            redirectUrl = it.url,
            images = it.creatives?.map { RevUImage(it.image_url) }
        )
    }
        ?: emptyList()
}
