package unnamed

/**
 * The member's open surveys as the survey repository returns them: [hasMore] when the server
 * returned more rows than asked for, [isCached] when they come from the last good answer after a
 * failed request, and [score] the answer-promo multiplier.
 */
data class SurveysResponse(
    val hasMore: Boolean,
    val isCached: Boolean,
    val surveys: List<Survey2>,
    val score: Double
)
