package unnamed

/**
 * Which offers the Discover list does not track.
 */
object OfferUtils {
    /** A disabled offer, or one with no impression URL, has no impression to log. */
    fun isExcluded(offer: Offer): Boolean = !offer.isEnabled || offer.impressionUrl.isNullOrBlank()
}
