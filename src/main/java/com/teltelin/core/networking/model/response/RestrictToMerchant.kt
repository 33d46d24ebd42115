/*
 * Carries merchant details read by Gson, with each JSON key spelled the same as its property; no
 * field has a default value.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Both the mediums list and each entry in it may be null.
 */
data class RestrictToMerchant(
    @SerializedName("logoUrl") val logoUrl: String?,
    @SerializedName("loyaltyLinkingInfo") val loyaltyLinkingInfo: LoyaltyLinkingInfo?,
    @SerializedName("mediums") val mediums: List<String?>?,
    @SerializedName("merchantID") val merchantID: Int?,
    @SerializedName("merchantName") val merchantName: String?,
    @SerializedName("orderStatus") val orderStatus: String?,
    @SerializedName("shopMerchantID") val shopMerchantID: Int?,
    @SerializedName("shopMerchantUrl") val shopMerchantUrl: String?
)
