package unnamed

import com.teltelin.core.networking.model.response.NetworkRevUOfferResponse

/**
 * A null offers list gives an empty list. Null creatives stay null on each offer.
 */
fun NetworkRevUOfferResponse.toRevUOffers(): List<RevUOffer> {
    return offers?.map {
        RevUOffer(
            title = it.title,
            description = it.description,
            currency = it.currency,
            url = it.url,
            creatives = it.creatives?.map { RevUCreative(it.image_url) }
        )
    }
        ?: emptyList()
}
