/*
 * Holds one buying option that Gson reads from JSON, with each field bound to the key named in its
 * SerializedName annotation.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so a key missing from the JSON leaves that field
 * null.
 */
data class BuyingOption(
    @SerializedName("awardFormatted")
    val awardFormatted: String?,
    @SerializedName("cashbackAmount")
    val cashbackAmount: Double?,
    @SerializedName("cashbackFormatted")
    val cashbackFormatted: String?,
    @SerializedName("goalDescription")
    val goalDescription: String?,
    @SerializedName("payoutAmount")
    val payoutAmount: Int?,
    @SerializedName("requiredQuantity")
    val requiredQuantity: Int?,
    @SerializedName("useGoalDescription")
    val useGoalDescription: Boolean?,
    @SerializedName("useRequiredSpend")
    val useRequiredSpend: Boolean?
)
