/*
 * Status reply; emailAddress maps from the lowercase JSON key emailaddress.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkAdvertiserResponse(
    @SerializedName("emailaddress") val emailAddress: String,
    val message: String,
    val status: Int,
)
