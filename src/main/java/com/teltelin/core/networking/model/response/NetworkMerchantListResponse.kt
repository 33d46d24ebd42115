/*
 * Holds a merchant list reply; Gson maps the keys merchants, message and status here, status
 * defaulting to 0.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class NetworkMerchantListResponse (

    @SerializedName("merchants")
    var merchantResponses: List<NetworkMerchantResponse>? =null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: Int = 0,

)
