package unnamed

/**
 * What the Scratch & Win screen shows: the levels, the recent winners and the member's XP, whether
 * a card can be scratched, and the last scratched card with its message and, for a SwagUp prize,
 * the SwagUp it won ([isRedeemPending] while that SwagUp still has to be activated).
 */
data class ScratchAndWinUiState(
    val xpLevels: List<ScratchAndWinXpLevel> = emptyList(),
    val winners: List<ScratchAndWinWinner> = emptyList(),
    val xpBalance: Int = 0,
    val scratchCardEnabled: Boolean = false,
    val redeemResult: XPRedeem? = null,
    val redeemMessage: String? = null,
    val isRedeemPending: Boolean = false,
    val swagUp: MenuItemData? = null
)
