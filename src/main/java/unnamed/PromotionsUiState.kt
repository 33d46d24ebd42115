package unnamed

/**
 * State of the home promotions section: the promotion cards, and the member's Swago (bingo)
 * state that the Swago card and the home banner show.
 */
data class PromotionsUiState(
    val promotions: List<Promotion> = emptyList(),
    val hasPromotions: Boolean = false,
    val isSwagoActive: Boolean = false,
    val swagoStatus: SwagoStatus = SwagoStatus.UNAVAILABLE,
    val swagoDate: String = "",
    val swagoAmount: Int? = null,
    val isSignedIn: Boolean = true,
)
