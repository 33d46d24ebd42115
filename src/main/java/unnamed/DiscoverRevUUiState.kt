package unnamed

import com.teltelin.core.model.offer.RevUOffer

/**
 * The RevU wall screen: its offers, the first load and the pull-to-refresh spinners, the error
 * text that replaces the list, a one-shot dialog [message] and a one-shot offer to open.
 */
data class DiscoverRevUUiState(
    val offers: List<RevUOffer> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val message: ErrorMessage? = null,
    val shouldLaunchOfferRedirect: RevUOffer? = null,
)
