package unnamed

/** One answer of a profile survey question; an exclusive answer cannot be combined with others. */
data class SurveyAnswer(
    val answerId: Long,
    val answerText: String,
    val exclusive: Boolean
)
