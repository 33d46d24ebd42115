/*
 * Holds a poll's id, date, question and answers, all nullable and null by default.
 */
package com.teltelin.modules.networking.data.model.response

data class DailyPoll(val pollID: Int? = null, val pollDate: String? = null, val question: String? = null, val answers: List<DailyPollAnswersResponse>? = null)
