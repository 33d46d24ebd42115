/*
 * Holds a question and answers as a list of string lists, both null by default.
 */
package com.teltelin.modules.networking.data.model.response

data class DailyPollVotesResponse(val question: String? = null, val answers: List<List<String>>? = null)
