package com.teltelin.core.networking.model.response

/**
 * present data about a daily poll: its id, date, question and answers
 *
 * @constructor
 */
data class NetworkDailyPoll(
    val pollID: Int? = null,
    val pollDate: String? = null,
    val question: String? = null,
    val answers: List<NetworkDailyPollAnswer>? = null
)
