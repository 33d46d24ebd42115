package unnamed

/** One offer as the offer detail screen shows it (apm-14). */
data class OfferDetailApiO(
    val offerId: Int?,
    val title: String?,
    val url: String?,
    val goals: List<Goal>?,
    val impressionUrl: String?,
    val swagUpId: Int?,
) {
    data class Goal(
        val description: String?,
        val payout: Int?,
        val isCompleted: Boolean?,
    )
}
