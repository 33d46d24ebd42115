/*
 * Holds one offer read from JSON: display text, links, payout figures, a start and end time and
 * its goals; the JSON key "enabled" fills isEnabled.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists, but the types stay nullable
 * and an explicit JSON null can still replace a default.
 */
data class OfferBean(
    var header: String? = "",
    var subHeader: String? = "",
    var image: String? = "",
    var disclaimer: String? = "",
    var linkOutOfApp: String? = "",
    @SerializedName("enabled") var isEnabled: Boolean? = false,
    var placementID: Int? = 0,
    var startDate: Long? = 0L,
    var payoutAmount: Int? = 0,
    var payout: Int? = 0,
    var link: String? = "",
    var endDate: Long? = 0L,
    var goals: List<OfferGoal>? = emptyList(),
    var thingsToKnow: List<String>? = emptyList(),
    var impressionScript: String? = null,
    val funnelID: String? = null
)
