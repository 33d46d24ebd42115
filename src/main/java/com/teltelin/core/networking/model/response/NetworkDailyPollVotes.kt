package com.teltelin.core.networking.model.response

/**
 * votes for daily poll response
 *
 * @constructor
 */
data class NetworkDailyPollVotes(
    val question: String? = null,
    val answers: List<List<String>>? = null
)
