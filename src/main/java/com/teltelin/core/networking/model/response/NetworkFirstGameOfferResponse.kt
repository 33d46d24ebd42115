package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * model class telling whether the user is in the mobile games flow, with the post-registration path.
 *
 * @constructor
 */
 data class NetworkFirstGameOfferResponse(

    @SerializedName("isMobileGamesFlow")
    var isMobileGamesFlow: Boolean,
    @SerializedName("postRegUrl")
    var postRegPath: String? = null)
