package com.teltelin.core.networking.model.response

/**
 * data model for daily poll response
 */
data class NetworkDailyPollResponse(
    val message: String? = null,
    val poll: NetworkDailyPoll? = null,
    val votes: NetworkDailyPollVotes? = null
)
