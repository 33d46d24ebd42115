package com.teltelin.core.networking.model.response

/**
 * represents poll answer along with percentage result
 *
 * @constructor
 */
data class NetworkDailyPollAnswer(

    var answer: String? = null,
    var answerID: Int? = null,
    var percent: Int? = null
)
