package unnamed

/**
 * The profile survey answer as the profile survey screen holds it: numbers are filled in (0 when
 * missing), texts, flags and the question stay null until mapped to the domain.
 */
class SurveyResponseModel {
    var status: Long = 0
    var message: String? = null
    var answersForAward: Long = 0
    var answersProgress: Long = 0
    var awardAmount: Long = 0
    var responseCode: Long = 0
    var surveysDisabled: Boolean? = null
    var wasAwarded: Boolean? = null
    var surveyQuestion: SurveyQuestionModel? = null

    class SurveyQuestionModel {
        var questionId: Long = 0
        var questionText: String? = null
        var questionType: Long = 0
        var answers: List<SurveyAnswerModel>? = null

        class SurveyAnswerModel {
            var answerId: Long = 0
            var answerText: String? = null
            var exclusive: Boolean? = null
        }
    }
}
