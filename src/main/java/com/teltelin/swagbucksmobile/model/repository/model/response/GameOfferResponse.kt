/*
 * Adds a list of Offer objects under the key "offers" to the GeneralResponse fields. The list
 * starts empty, so a response without that key yields no offers.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName
import com.teltelin.core.networking.model.response.Offer
import com.teltelin.swagbucksmobile.model.common.GeneralResponse
import java.io.Serializable

@Deprecated("Moved to networking module")
data class GameOfferResponse(
    @SerializedName("offers")
    var offers: ArrayList<Offer> = ArrayList()
) : GeneralResponse(), Serializable
