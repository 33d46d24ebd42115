/*
 * Gson reads a status, message, subheader and a list of categories, each one a nested
 * ReccomendedGameCategoryDto with a title, subtitle, image URL and id.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class RecommendedGamesResponse(

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("categories")
    val categories: List<ReccomendedGameCategoryDto>? = null,

    @SerializedName("subHeader")
    val subHeader: String? = null,

) {
    /**
     * The JSON keys imageURL and categoryID are mapped onto the fields imageUrl and categoryId.
     */
    data class ReccomendedGameCategoryDto(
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
