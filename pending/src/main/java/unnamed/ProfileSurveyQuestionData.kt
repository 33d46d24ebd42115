/*
 * Holds one profile survey question with its answers, id, text and type; toString prints every
 * field in data class form.
 */
package unnamed

data class ProfileSurveyQuestionData(
    val profileSurveyAnswerData: List<SurveyAnswer>,
    val questionId: Long,
    val questionText: String,
    val questionType: Long) {
    override fun toString(): String {
        return "ProfileSurveyQuestionData(profileSurveyAnswerData=$profileSurveyAnswerData, questionId=$questionId, questionText=$questionText, questionType=$questionType)"
    }
}
