/*
 * Result of verifying a phone PIN; Gson maps the JSON keys sig and added_life onto signature and
 * addedLife, and status defaults to 0.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkPhonePinVerifyResponse(
    var status: Int? = 0,
    val message: String,
    @SerializedName("sig") val signature: String,
    @SerializedName("added_life") val addedLife: String
)
