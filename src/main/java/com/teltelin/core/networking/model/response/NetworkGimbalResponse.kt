/*
 * Holds a numeric status, an optional message and an optional list of surveys, defaulting to 0 and
 * null.
 */
package com.teltelin.core.networking.model.response

data class NetworkGimbalResponse(
    val status: Int = 0,
    val message: String? = null,
    val surveys: List<NetworkGimbalSurvey>? = null
)
