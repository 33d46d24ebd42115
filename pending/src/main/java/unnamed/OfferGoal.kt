package unnamed

/**
 * Model class for a single offer goal
 */
data class OfferGoal(
    var description: String?,
    var payout: Int?,
    var formattedPayout: String?,
    var isCompleted: Boolean?
)
