package unnamed

/**
 * The result of scratching a card (apm-105): whether it won, the prize (Swag Bucks points or a
 * SwagUp, named by its id in [Prize.value]) and the values shown on the card.
 */
data class XPRedeem(
    val hasPrize: Boolean,
    val prize: Prize?,
    val amount: Int?,
    val displayValues: List<String>
) {
    data class Prize(val type: String?, val value: String?)
}
