/*
 * Holds a category's id, name and icon URL under the keys Gson maps them from; all three are
 * nullable but have no defaults, so Kotlin callers must pass each one.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

data class GameCategory(@SerializedName("categoryID") val categoryID: Int?,
                        @SerializedName("categoryName") val categoryName: String?,
                        @SerializedName("iconURL") val iconURL: String?)
