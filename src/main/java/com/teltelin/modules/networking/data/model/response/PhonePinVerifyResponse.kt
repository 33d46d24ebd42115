/*
 * Maps a PIN verification reply, where Gson reads the keys sig and added_life into renamed fields
 * and status defaults to 0.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class PhonePinVerifyResponse(
    var status: Int? = 0,
    val message: String,
    @SerializedName("sig") val signature: String,
    @SerializedName("added_life") val addedLife: String
)
