/*
 * Gson fills each property from the JSON key named in its annotation. When a key is absent,
 * success and errorCode fall back to false and 0, and the rest to null.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkSwagCodeResponse (
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("swagbucks")
    val swagbucks: String? = null,
    @SerializedName("errorCode")
    val errorCode: Int = 0
)
