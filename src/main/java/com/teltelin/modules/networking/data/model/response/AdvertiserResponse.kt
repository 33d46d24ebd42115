/*
 * Advertiser reply holding a message, a numeric status and an email read from the JSON key
 * emailaddress.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class AdvertiserResponse (
    @SerializedName("emailaddress")
    val emailAddress: String,
    val message: String,
    val status: Int
)
