package unnamed

import com.teltelin.modules.networking.data.model.response.OfferBean

/**
 * Which offers the Discover list does not track.
 */
object OfferUtils {
    /** A disabled offer, or one with no impression URL, has no impression to log. */
    fun isExcluded(offer: Offer): Boolean = !offer.isEnabled || offer.impressionUrl.isNullOrBlank()

    /** The same rule for an offer of the legacy list (apm-13 OfferBean). */
    fun shouldSkipImpression(offer: OfferBean): Boolean = offer.isEnabled != true || offer.impressionScript.isNullOrBlank()
}
