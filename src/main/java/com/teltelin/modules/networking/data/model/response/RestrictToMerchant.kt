/*
 * Holds merchant details that Gson reads from JSON, with each key mapped by @SerializedName to the
 * property of the same name.
 */
package com.teltelin.modules.networking.data.model.response

import com.teltelin.core.networking.model.response.LoyaltyLinkingInfo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and mediums can hold null entries as well as be null itself, so readers
 * must check both.
 */
data class RestrictToMerchant(
    @SerializedName("logoUrl")
    val logoUrl: String?,
    @SerializedName("loyaltyLinkingInfo")
    val loyaltyLinkingInfo: LoyaltyLinkingInfo?,
    @SerializedName("mediums")
    val mediums: List<String?>?,
    @SerializedName("merchantID")
    val merchantID: Int?,
    @SerializedName("merchantName")
    val merchantName: String?,
    @SerializedName("orderStatus")
    val orderStatus: String?,
    @SerializedName("shopMerchantID")
    val shopMerchantID: Int?,
    @SerializedName("shopMerchantUrl")
    val shopMerchantUrl: String?
)
