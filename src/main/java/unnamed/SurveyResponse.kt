package unnamed

/**
 * The profile survey (apm-46/apm-47) in the domain layer: the next question and the award
 * progress.
 */
data class SurveyResponse(
    val status: Long,
    val message: String,
    val answersForAward: Long,
    val answersProgress: Long,
    val awardAmount: Long,
    val surveyQuestion: SurveyQuestion,
    val responseCode: Long,
    val surveysDisabled: Boolean,
    val wasAwarded: Boolean
)
