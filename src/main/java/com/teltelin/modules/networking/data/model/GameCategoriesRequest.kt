/*
 * Carries a token plus placementType, which Gson writes as "placementtype", defaulting to 800.
 */
package com.teltelin.modules.networking.data.model

import com.google.gson.annotations.SerializedName

data class GameCategoriesRequest(
    var token: String? = null,
    @SerializedName("placementtype") val placementType:Int = 800
) : Request
