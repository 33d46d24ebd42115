/*
 * Holds one completion record whose fields are all nullable and default to null.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable works here because every property type is itself serializable.
 */
data class Completions(

    @SerializedName("completionDate") var completionDate: Long? = null,
    @SerializedName("payout") var payout: Int? = null,
    @SerializedName("goalGroupID") var goalGroupID: Int? = null,
    @SerializedName("pendingDaysRemaining") var pendingDaysRemaining: Int? = null
) : Serializable
