/*
 * Holds one answer's text, id and percent as mutable fields, all nullable and null by default.
 */
package com.teltelin.modules.networking.data.model.response

data class DailyPollAnswersResponse(var answer: String? = null, var answerID: Int? = null, var percent: Int? = null)
