/*
 * Gson fills this merchant store list response from JSON under the SerializedName keys; a key
 * missing from the JSON leaves its property at its default.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the store list starts as an empty ArrayList and each other
 * field starts as null.
 */
data class MerchantStoreListResponse(
    @SerializedName("scanBonusAmount")
    var scanBonusAmount: Double? = null,
    @SerializedName("data")
    var data: ArrayList<MerchantStoreDataBeen> = ArrayList(),
    @SerializedName("scanBonusAmountFormatted")
    var scanBonusAmountFormatted: String? = null,
    @SerializedName("receiptUploadEnabled")
    var receiptUploadEnabled: Boolean? = null,
    @SerializedName("maxOfferUploads")
    var maxOfferUploads: Int? = null,
    @SerializedName("dataShareOptInBonusAmount")
    var dataShareOptInBonusAmount: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("isScanBonusAvailable")
    var isScanBonusAvailable: Boolean? = null
)
