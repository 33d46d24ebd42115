/*
 * Wraps offer details under the JSON key data; status defaults to zero.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class ShopAndMagicOfferDetailsResponse(
    @SerializedName("data")
    val data: ShopAndMagicOfferDetailsDomain? = null,
    val status: Int = 0
)
