/*
 * Describes one goal group, with its payout, earnings, completion state, completions and remaining
 * days, which Gson reads from the annotated JSON keys.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields are var, so they can be reassigned after parsing; because every parameter has a default,
 * a missing completions key gives an empty list and useDaysRemaining stays false.
 */
data class Goals(
    @SerializedName("goalGroupID")
    var goalGroupID: Int? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("formattedPayout")
    var formattedPayout: String? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
    @SerializedName("totalEarned")
    var totalEarned: Int? = null,
    @SerializedName("payout")
    var payout: Int? = null,
    @SerializedName("completions")
    var completions: ArrayList<Completions> = arrayListOf(),
    @SerializedName("daysRemaining")
    var daysRemaining: Int? = null,
    @SerializedName("useDaysRemaining")
    var useDaysRemaining: Boolean = false

): Serializable
