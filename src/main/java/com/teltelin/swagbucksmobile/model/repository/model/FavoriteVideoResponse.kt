package com.teltelin.swagbucksmobile.model.repository.model

import com.google.gson.annotations.SerializedName
import com.teltelin.swagbucksmobile.model.common.GeneralResponse

/**
 * The member's favourite videos (apm-62): the ids of the favourite videos, with the usual status
 * and message of a [GeneralResponse].
 */
class FavoriteVideoResponse : GeneralResponse() {
    @SerializedName("videos")
    var videos: List<Int>? = null
}
