/*
 * Result of a phone PIN request: a numeric status code plus a message, both declared non-nullable.
 */
package com.teltelin.core.networking.model.response

data class NetworkPhonePinResponse(
    val status: Int,
    val message: String
)
