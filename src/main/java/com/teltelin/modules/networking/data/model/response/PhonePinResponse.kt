/*
 * Carries a non-null status code and message from a phone PIN request.
 */
package com.teltelin.modules.networking.data.model.response

data class PhonePinResponse(
    val status: Int,
    val message: String
)
