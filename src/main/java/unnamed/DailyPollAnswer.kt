package unnamed

/** One answer of the poll sheet: its text, its share of the votes once results are in, its id. */
data class DailyPollAnswer(
    val text: String?,
    val percentage: Int?,
    val id: Int? = null
)
