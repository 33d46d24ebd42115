package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Api offer response model.
 *
 */
data class NetworkOffer(
    var header: String? = "",
    var subHeader: String? = "",
    var image: String? = "",
    var disclaimer: String? = "",
    var linkOutOfApp: String? = "",
    @SerializedName("enabled")
    var isEnabled: Boolean? = false,
    var placementID: Int? = 0,
    var startDate: Long? = 0,
    var payoutAmount: Int? = 0,
    var payout: Int? = 0,
    var link: String? = "",
    var endDate: Long? = 0,
    var goals: List<NetworkOfferGoal>? = emptyList(),
    var thingsToKnow: List<String>? = emptyList(),
    var impressionScript: String? = null,
    val funnelID: String? = null
)
