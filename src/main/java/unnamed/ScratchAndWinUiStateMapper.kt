package unnamed

/** A card can be scratched once the XP balance reaches the end of a level. */
private fun canScratch(levels: List<ScratchAndWinXpLevel>, xpBalance: Int): Boolean =
    levels.any { xpBalance > 0 && xpBalance >= it.xpEndValue }

/** The levels and winners of apm-104 with the member's XP balance (apm-3). */
fun UserData.mapToUiState(xpBalance: Int): ScratchAndWinUiState {
    val xpLevels = levels.map { ScratchAndWinXpLevel(it.xpStart ?: 0, it.xpEnd ?: 0, it.boxLabel, it.colorHex, it.maxPrize ?: 0) }
    return ScratchAndWinUiState(
        xpLevels = xpLevels,
        winners = winner.map { ScratchAndWinWinner(it.date, it.name, it.prize) },
        xpBalance = xpBalance,
        scratchCardEnabled = canScratch(xpLevels, xpBalance)
    )
}

/**
 * A scratched card (apm-105): the card is used up, its first display value is the message, and a
 * prize that is not points waits for its SwagUp to be activated.
 */
fun mapRedeemToUiState(
    dto: XPRedeem,
    currentLevels: List<ScratchAndWinXpLevel>,
    currentWinners: List<ScratchAndWinWinner>,
    currentXpBalance: Int
): ScratchAndWinUiState = ScratchAndWinUiState(
    xpLevels = currentLevels,
    winners = currentWinners,
    xpBalance = currentXpBalance,
    scratchCardEnabled = false,
    redeemResult = dto,
    redeemMessage = dto.displayValues.firstOrNull(),
    isRedeemPending = dto.hasPrize && !dto.prize?.type.equals("POINTS", ignoreCase = true)
)

/** The state after a card's SwagUp prize was found in the member's SwagUps. */
fun updateUiState(
    swagUp: MenuItemData,
    currentLevels: List<ScratchAndWinXpLevel>,
    currentWinners: List<ScratchAndWinWinner>,
    currentXpBalance: Int,
    currentRedeemResult: XPRedeem?,
    currentScratchCardEnabled: Boolean,
    currentRedeemMessage: String?,
    currentCanScratchCard: Boolean
): ScratchAndWinUiState = ScratchAndWinUiState(
    xpLevels = currentLevels,
    winners = currentWinners,
    xpBalance = currentXpBalance,
    scratchCardEnabled = currentScratchCardEnabled,
    redeemResult = currentRedeemResult,
    redeemMessage = currentRedeemMessage,
    isRedeemPending = currentCanScratchCard,
    swagUp = swagUp
)
