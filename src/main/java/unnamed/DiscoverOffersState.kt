package unnamed

/**
 * State of the Discover offers list.
 */
data class DiscoverOffersState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val offers: List<Offer> = emptyList(),
    val error: ErrorText? = null,
    val selectedOffer: Offer? = null,
    val message: ErrorMessage? = null,
    val dialogMessage: ErrorMessage? = null
) {
    /** An error the server sent as text; it may be missing. */
    data class ErrorText(val text: String?)
}
