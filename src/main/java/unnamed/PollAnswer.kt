package unnamed

/** One answer of a [DailyPoll]: its id, its text and its share of the votes (0 before voting). */
data class PollAnswer(
    val answerId: Int?,
    val answerText: String?,
    val percentage: Int?
)
