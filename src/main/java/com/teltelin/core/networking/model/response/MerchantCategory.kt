/*
 * Pairs a category ID with its name, both null when absent.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class MerchantCategory(
    @SerializedName("categoryID") val categoryID: Int?,
    @SerializedName("categoryName") val categoryName: String?
)
