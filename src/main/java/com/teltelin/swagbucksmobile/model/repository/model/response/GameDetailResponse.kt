/*
 * Adds one Offer under the key "offer" to the GeneralResponse fields; it starts as an empty Offer,
 * but a JSON null clears it.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName
import com.teltelin.core.networking.model.response.Offer
import com.teltelin.swagbucksmobile.model.common.GeneralResponse

data class GameDetailResponse(
    @SerializedName("offer")
    var offer: Offer? = Offer()
) : GeneralResponse()
