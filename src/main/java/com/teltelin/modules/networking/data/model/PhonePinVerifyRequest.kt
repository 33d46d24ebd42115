/*
 * Pairs a token with a PIN under the Gson keys token and pin, and implements no Request interface.
 */
package com.teltelin.modules.networking.data.model

import com.google.gson.annotations.SerializedName

data class PhonePinVerifyRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("pin")
    val pin: String
)
