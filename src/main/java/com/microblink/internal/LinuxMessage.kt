/*
 * Holds one request and response record for Gson; each property is written under a JSON key equal
 * to its name, so renaming a property leaves the JSON keys unchanged.
 */
package com.microblink.internal

import com.google.gson.annotations.SerializedName

internal data class LinuxMessage(
    @SerializedName("blinkReceiptId")
    val blinkReceiptId: String,
    @SerializedName("request")
    val request: String,
    @SerializedName("response")
    val response: String,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("frameIdx")
    val frameIdx: Int,
    @SerializedName("fileSize")
    val fileSize: Long
)
