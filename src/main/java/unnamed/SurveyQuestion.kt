package unnamed

/** One profile survey question with its answers. */
data class SurveyQuestion(
    val answers: List<SurveyAnswer>,
    val questionId: Long,
    val questionText: String,
    val questionType: Long
)
