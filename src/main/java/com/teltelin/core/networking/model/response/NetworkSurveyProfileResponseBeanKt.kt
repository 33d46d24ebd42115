/*
 * Converts a network profile-survey response into the mutable bean form. It copies the top-level
 * fields first, then maps the nested question and its answers through two private mappers. Null
 * numeric fields collapse to 0, while text and the flag fields pass through unchanged.
 */
package com.teltelin.core.networking.model.response

fun NetworkProfileSurveyResponse.toSurveyProfileResponseBean(): NetworkSurveyProfileResponseBean {
    return NetworkSurveyProfileResponseBean().apply {
        // A null status becomes 0, so the bean cannot tell an absent status from a real 0.
        this.status = this@toSurveyProfileResponseBean.status ?: 0
        this.message = this@toSurveyProfileResponseBean.message
        this.answersForAward = this@toSurveyProfileResponseBean.answersForAward ?: 0
        this.answersProgress = this@toSurveyProfileResponseBean.answersProgress ?: 0
        this.awardAmount = this@toSurveyProfileResponseBean.awardAmount ?: 0
        this.responseCode = this@toSurveyProfileResponseBean.responseCode ?: 0

        this.surveysDisabled = this@toSurveyProfileResponseBean.surveysDisabled
        // A null question stays null in the bean instead of becoming an empty Question.
        this.wasAwarded = this@toSurveyProfileResponseBean.wasAwarded

        // Transform question
        this.question =
            this@toSurveyProfileResponseBean.profileSurveyQuestionDomain?.toBeanQuestion()
    }
}

private fun NetworkProfileSurveyQuestion.toBeanQuestion(): NetworkSurveyProfileResponseBean.Question {
    return NetworkSurveyProfileResponseBean.Question().apply {
        this.questionId = this@toBeanQuestion.questionId ?: 0
        this.questionText = this@toBeanQuestion.questionText
        this.questionType = this@toBeanQuestion.questionType ?: 0
        // A null answer list stays null, while an empty list maps to an empty list.
        this.answers = this@toBeanQuestion.profileSurveyAnswerDomain?.map { it.toBeanAnswer() }
    }
}

private fun NetworkProfileSurveyAnswer.toBeanAnswer():NetworkSurveyProfileResponseBean.Question.Answer{
    return NetworkSurveyProfileResponseBean.Question.Answer().apply {
        // A missing answerId becomes 0, so several such answers share that id.
        this.answerId = this@toBeanAnswer.answerId ?: 0
        this.answerText = this@toBeanAnswer.answerText
        this.exclusive = this@toBeanAnswer.exclusive
    }
}
