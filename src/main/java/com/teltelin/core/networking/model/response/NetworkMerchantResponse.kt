/*
 * Describes one merchant as it arrives in a JSON response, for Gson to fill field by field; each
 * @SerializedName gives the JSON key, so the key instoreMerchantID fills instoreId.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can then
 * start from these defaults, leaving any key absent from the JSON as null, or false for the two
 * flags. Cashback and payout values stay as the strings sent, with no number parsing here.
 */
data class NetworkMerchantResponse(
    @SerializedName("instoreMerchantID")
    var instoreId: String? = null,

    @SerializedName("clickUrl")
    var clickUrl: String? = null,

    @SerializedName("merchantCategories")
    var merchantCategories: List<MerchantCategory>? = null,

    @SerializedName("bgImageUrl")
    var bgImageUrl: String? = null,

    @SerializedName("logoImageUrl")
    var logoImageUrl: String? = null,

    @SerializedName("colorLogoImageUrl")
    var colorLogoImageUrl: String? = null,

    @SerializedName("payoutCashback")
    var payoutCashback: String? = null,

    @SerializedName("saleFormatted")
    var saleFormatted: String? = null,

    @SerializedName("saleCashback")
    var saleCashback: String? = null,

    @SerializedName("merchantID")
    var merchantID: String? = null,

    @SerializedName("merchantName")
    var merchantName: String? = null,

    @SerializedName("payoutFormatted")
    var payoutFormatted: String? = null,

    @SerializedName("bannerUrl")
    var bannerUrl: String? = null,

    @SerializedName("bannerImageUrl")
    var bannerImageUrl: String? = null,

    @SerializedName("sourceUrl")
    var sourceUrl: String? = null,

    @SerializedName("isFavorite")
    var isFavorite: Boolean = false,

    @SerializedName("isButtonMerchant")
    var isButtonMerchant: Boolean = false,

)
