/*
 * Maps a merchant list reply through Gson's SerializedName keys: merchants, message and status.
 */
package com.teltelin.modules.networking.data.model.response

import com.teltelin.core.networking.model.response.NetworkMerchantResponse as MerchantResponse

import com.google.gson.annotations.SerializedName

/**
 * The JSON key merchants fills merchantResponses. Status starts at 0 and the other fields start as
 * null.
 */
data class MerchantListResponse(
    @SerializedName("merchants")
    var merchantResponses: List<MerchantResponse>? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("status")
    var status: Int = 0
)
