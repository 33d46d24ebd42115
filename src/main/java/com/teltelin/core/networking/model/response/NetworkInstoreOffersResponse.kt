/*
 * Models the JSON reply for in-store offers, read with Gson: a status and message wrap a list of
 * offers under the key data. Each offer may carry a nested list of merchants it is limited to.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The offers list has no default, so building this in Kotlin needs a list; status and message
 * default to null.
 */
data class NetworkInstoreOffersResponse(
    val status: Int? = null,
    val message: String? = null,
    @SerializedName("data")
    val offers: List<OffersDto>
) {
    /**
     * The boolean fields use SerializedName so that keys without the is prefix, such as featured,
     * fill the is-prefixed properties.
     */
    data class OffersDto(
        var offerID: Int = 0,
        var merchantID: Int = 0,
        var merchantName: String? = "",
        var rectangleImageUrl: String? = null,
        var imageUrl: String? = null,
        @SerializedName("anyReceiptEligible")
        var isAnyReceiptEligible: Boolean = false,
        @SerializedName("featured")
        var isFeatured: Boolean = false,
        @SerializedName("addedToList")
        var isAddedToList: Boolean = false,
        var line1: String? = null,
        var line2: String? = null,
        var line4: String? = null,
        var expirationDate: String? = null,
        var startDate: String? = null,
        var purchaseQuantity: Int = 0,
        var restrictToMerchants: ArrayList<RestrictToMerchantsDto>? = null,
        var line5: String? = null,
        var detailUrl: String? = null,
    ) {
        /**
         * One merchant an offer is limited to, with its media kinds as strings; it implements
         * Serializable.
         */
        data class RestrictToMerchantsDto(
            val merchantID: Int = 0,
            val merchantName: String? = null,
            val logoUrl: String? = null,
            val mediums: ArrayList<String>? = null,
            val orderStatus: String? = null
        ) : Serializable
    }
}
