/*
 * One buying option: formatted award and cashback text, raw amounts, required quantity, a goal
 * description and two flags.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName pins its JSON key to the current property name, so renaming a property keeps
 * the key; every field may be null.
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
