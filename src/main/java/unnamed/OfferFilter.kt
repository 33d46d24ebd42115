package unnamed

import com.teltelin.core.networking.model.response.Offer

object OfferFilter {
    /** Same rule as [OfferUtils.shouldSkipImpression]: a disabled offer, or one with no impression script, is not tracked. */
    fun isIgnored(offer: Offer): Boolean = offer.enabled != true || offer.impressionScript.isNullOrBlank()
}
