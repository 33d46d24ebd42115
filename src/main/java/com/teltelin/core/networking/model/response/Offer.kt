/*
 * Holds one offer as read from JSON by Gson, with nested goal, swag-up and game-detail objects.
 * Each property is filled from the JSON key in its annotation. Being Serializable lets the object
 * go through Java serialization. clone builds an independent copy by writing the object to JSON
 * and reading it back.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both subheader and subHeader exist because they read the separate keys "subheader" and
 * "subHeader". id has no annotation, so Gson matches it by its own name.
 */
data class Offer(
    val id: Int? = null,
    @SerializedName("disclaimer")
    var disclaimer: String? = null,
    @SerializedName("attributes")
    var attributes: ArrayList<String>? = ArrayList(),
    @SerializedName("goals")
    var goals: ArrayList<Goals> = ArrayList(),
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("placementID")
    var placementId: Int? = null,
    @SerializedName("totalEarned")
    var totalEarned: Int? = null,
    @SerializedName("subheader")
    var subheader: String? = null,
    @SerializedName("header")
    var header: String? = null,
    @SerializedName("payout")
    var payout: Int? = null,
    @SerializedName("impressionScript")
    var impressionScript: String? = null,
    @SerializedName("funnelID")
    var funnelID: String? = null,
    @SerializedName("daysToComplete")
    var daysToComplete: Int? = null,
    @SerializedName("copy")
    var copy: String? = null,
    @SerializedName("modalButtonText")
    var modalButtonText: String? = null,
    @SerializedName("thingsToKnow")
    var thingsToKnow: ArrayList<String>? = ArrayList(),
    @SerializedName("hot")
    var hot: Boolean? = null,
    @SerializedName("impressions")
    var impressions: Int? = null,
    @SerializedName("new")
    var new: Boolean? = null,
    @SerializedName("linkOutOfApp")
    var linkOutOfApp: String? = null,
    @SerializedName("shareLink")
    var shareLink: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    @SerializedName("endDate")
    var endDate: Long? = null,
    @SerializedName("payoutAmount")
    var payoutAmount: Int? = null,
    @SerializedName("suppressX")
    var suppressX: Boolean? = null,
    @SerializedName("showUpTo")
    var showUpTo: Boolean? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("subHeader")
    var subHeader: String? = null,
    @SerializedName("startDate")
    var startDate: Long? = null,
    @SerializedName("skipOtpVerification")
    var skipOtpVerification: Boolean? = null,
    @SerializedName("requireVerification")
    var requireVerification: Boolean? = null,
    @SerializedName("swagup")
    var swagup: SwagUpInfo? = null,
    @SerializedName("gameDetailInfo")
    var gameDetailInfo: GameDetailInfo? = null,
    @SerializedName("externalAppID")
    var externalAppID: String? = null,
) : Serializable, Cloneable {
    // Declared in the body rather than the constructor, so the data class's equals, hashCode, copy
    // and toString ignore it. Gson still writes and reads it, so clone keeps its value.
    var requireOTP: Boolean = false

    // Deep copy via a JSON round trip
    override fun clone(): Offer {
        val offerJson = Gson().toJson(this)
        // Parsing builds new nested objects and lists, so edits to the copy's goals, attributes or
        // swagup leave the source offer unchanged, unlike the shallow data class copy.
        return Gson().fromJson(offerJson, Offer::class.java)

    }
}
