/*
 * Describes one game category that Gson reads from JSON; a missing key leaves its nullable field
 * null.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

data class GameCategory(
    @SerializedName("categoryID")
    val categoryID: Int?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("iconURL")
    val iconURL: String?
)
