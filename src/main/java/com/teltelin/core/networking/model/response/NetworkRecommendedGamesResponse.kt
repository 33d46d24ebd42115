package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * The answer of apm-147 (recommended game categories). Every field may arrive null.
 */
data class NetworkRecommendedGamesResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("categories")
    val categories: List<NetworkRecommendedGameCategory>? = null,
    @SerializedName("subHeader")
    val subHeader: String? = null,
) {
    data class NetworkRecommendedGameCategory(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("imageURL")
        val imageUrl: String?,
        @SerializedName("categoryID")
        val categoryId: Int?,
    )
}
