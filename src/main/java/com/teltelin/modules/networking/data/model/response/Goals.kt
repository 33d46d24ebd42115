/*
 * Describes one goal group read through Gson, with mostly nullable fields and a list of
 * Completions entries.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Goals(

    @SerializedName("goalGroupID") var goalGroupID: Int? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("formattedPayout") var formattedPayout: String? = null,
    @SerializedName("completed") var completed: Boolean? = null,
    @SerializedName("totalEarned") var totalEarned: Int? = null,
    @SerializedName("payout") var payout: Int? = null,
    @SerializedName("completions") var completions: ArrayList<Completions> = arrayListOf(),
    @SerializedName("daysRemaining") var daysRemaining: Int? = null,
    @SerializedName("useDaysRemaining") var useDaysRemaining: Boolean = false,

) : Serializable
