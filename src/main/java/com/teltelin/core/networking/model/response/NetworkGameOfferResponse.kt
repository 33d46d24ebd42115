package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * data model for game offers response
 *
 * @constructor
 */
data class NetworkGameOfferResponse (
    @SerializedName(value = "offers")
    var offers: ArrayList<Offer> = ArrayList()): Serializable
