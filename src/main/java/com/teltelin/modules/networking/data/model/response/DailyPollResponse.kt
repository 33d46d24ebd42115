/*
 * Groups a message, a DailyPoll and a DailyPollVotesResponse, any of which may be null.
 */
package com.teltelin.modules.networking.data.model.response

data class DailyPollResponse(val message: String? = null, val poll: DailyPoll? = null, val votes: DailyPollVotesResponse? = null)
