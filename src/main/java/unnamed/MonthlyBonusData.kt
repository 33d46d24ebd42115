package unnamed

/** The month's bonus (apm-119): whether it can be claimed, whether it was, and its amount. */
data class MonthlyBonusData(
    val bonus: Bonus?,
    val amount: Int,
    val alreadyClaimed: Boolean,
) {
    data class Bonus(
        val available: Boolean,
        val claimed: Boolean,
        val amount: Int,
    )
}
