/*
 * Turns profile-survey network responses into domain SurveyResponse objects by either of two
 * paths. The direct path runs toResponseDomain, which calls toQuestionDomain, which calls
 * toAnswerDomain for each answer. The other path runs toNetworkModel into a mutable
 * SurveyResponseModel, then toSurveyDomain. Both paths put defaults in place of missing data: 0
 * for numbers, "" for text, false for flags, and an empty question for a missing one.
 */
package unnamed

import com.teltelin.core.networking.model.response.NetworkProfileSurveyAnswer
import com.teltelin.core.networking.model.response.NetworkProfileSurveyQuestion
import com.teltelin.core.networking.model.response.NetworkProfileSurveyResponse

/**
 * Map Network layer Models to domain layer Models
 */
fun NetworkProfileSurveyResponse?.toResponseDomain(): SurveyResponse =
    SurveyResponse(
        status = this?.status ?: 0,
        message = this?.message.orEmpty(),
        answersForAward = this?.answersForAward ?: 0,
        answersProgress = this?.answersProgress ?: 0,
        awardAmount = this?.awardAmount ?: 0,
        surveyQuestion = this?.profileSurveyQuestionDomain?.toQuestionDomain()
            ?: SurveyQuestion(emptyList(), 0, "", 0),
        responseCode = this?.responseCode ?: 0,
        surveysDisabled = this?.surveysDisabled ?: false,
        wasAwarded = this?.wasAwarded ?: false
    )


/**
 * The receiver may be null: a null question or a null answer list gives an empty answers list
 * rather than null, so callers can iterate without checks.
 */
fun NetworkProfileSurveyQuestion?.toQuestionDomain(): SurveyQuestion =
        SurveyQuestion(answers = this?.profileSurveyAnswerDomain?.map { it.toAnswerDomain() }.orEmpty(),
            questionId = this?.questionId ?: 0,
            questionText = this?.questionText.orEmpty(),
            questionType = this?.questionType ?: 0)


/**
 * A null answer still yields an object, with answerId 0, empty text and exclusive false, so a list
 * with null entries keeps its length.
 */
fun NetworkProfileSurveyAnswer?.toAnswerDomain(): SurveyAnswer =
    SurveyAnswer(answerId = this?.answerId ?: 0, answerText = this?.answerText.orEmpty(), exclusive = this?.exclusive ?: false)


/**
 * Map SurveyResponseModel to domain layer Models, and Network layer Models to SurveyResponseModel
 */
fun SurveyResponseModel.toSurveyDomain(): SurveyResponse =
    SurveyResponse(
        status = status,
        message = message.orEmpty(),
        answersForAward = answersForAward,
        answersProgress = answersProgress,
        awardAmount = awardAmount,
        surveyQuestion = surveyQuestion?.let {
            // Rebuilt field by field from the intermediate model, with the same defaults as
            // toQuestionDomain, so both paths give equal domain objects for equal input.
            SurveyQuestion(
                answers = it.answers?.map { answer ->
                    SurveyAnswer(
                        answerId = answer.answerId,
                        answerText = answer.answerText.orEmpty(),
                        exclusive = answer.exclusive ?: false
                    )
                }.orEmpty(),
                questionId = it.questionId,
                questionText = it.questionText.orEmpty(),
                questionType = it.questionType
            )
        } ?: SurveyQuestion(emptyList(), 0, "", 0),
        responseCode = responseCode,
        surveysDisabled = surveysDisabled ?: false,
        wasAwarded = wasAwarded ?: false
    )

/**
 * Unlike the domain mappers, this keeps message, the question and answer texts, surveysDisabled,
 * wasAwarded and exclusive nullable, and toSurveyDomain defaults them later. Numeric fields get 0
 * here.
 */
fun NetworkProfileSurveyResponse.toNetworkModel(): SurveyResponseModel {
    val model = SurveyResponseModel()
    model.status = status ?: 0
    model.message = message
    model.answersForAward = answersForAward ?: 0
    model.answersProgress = answersProgress ?: 0
    model.awardAmount = awardAmount ?: 0
    model.responseCode = responseCode ?: 0
    model.surveysDisabled = surveysDisabled
    model.wasAwarded = wasAwarded
    // A missing question leaves surveyQuestion null, and toSurveyDomain later turns that into
    // SurveyQuestion(emptyList(), 0, "", 0).
    model.surveyQuestion = profileSurveyQuestionDomain?.let { question ->
        SurveyResponseModel.SurveyQuestionModel().apply {
            questionId = question.questionId ?: 0
            questionText = question.questionText
            questionType = question.questionType ?: 0
            // answers stays null when the network list is null. It does not become empty until
            // toSurveyDomain runs.
            answers = question.profileSurveyAnswerDomain?.map { answer ->
                SurveyResponseModel.SurveyQuestionModel.SurveyAnswerModel().apply {
                    answerId = answer.answerId ?: 0
                    answerText = answer.answerText
                    exclusive = answer.exclusive
                }
            }
        }
    }
    return model
}
