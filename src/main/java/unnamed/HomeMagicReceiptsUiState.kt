package unnamed

import com.teltelin.core.networking.model.response.NetworkShopAndMagicOfferDetailsResponse

/**
 * The home Magic Receipts section: the offers (featured first), the details of the offer being
 * opened, and the loading flags. [refreshRequired] flips after every add/remove so each change is
 * a new state.
 */
data class HomeMagicReceiptsUiState(
    val offers: List<InstoreOffer> = emptyList(),
    val offerDetails: NetworkShopAndMagicOfferDetailsResponse? = null,
    val isLoading: Boolean = false,
    val isLoadingDetails: Boolean = false,
    val isChangingStatus: Boolean = false,
    val refreshRequired: Boolean = false
) {
    fun offers(): List<InstoreOffer> = offers

    /** The home section lists at most this many offers. */
    fun maxItems(): Int = MAX_HOME_ITEMS

    /** The wait view covers the screen while an offer is added to or removed from the list. */
    fun showPleaseWait(): Boolean = isChangingStatus

    /** The offer whose details arrived and that is to be opened. */
    fun offerToOpen(): NetworkShopAndMagicOfferDetailsResponse? = offerDetails

    companion object {
        const val MAX_HOME_ITEMS = 3

        /** Nothing loaded yet (and the screen shows nothing). */
        fun initial() = HomeMagicReceiptsUiState()

        fun loading() = initial()

        fun empty() = HomeMagicReceiptsUiState(offers = emptyList())

        /** After a failure: the loaded offers are dropped, so the screen shows nothing. */
        fun errorState() = HomeMagicReceiptsUiState()
    }
}
