/*
 * Holds payout and install figures, each field bound to its JSON key through a Gson
 * @SerializedName.
 */
package com.teltelin.modules.networking.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also gives this class a no-argument constructor,
 * so fields left unset stay zero or null.
 */
data class GameDetailInfo(
    @SerializedName("totalPayout") val totalPayout: Int = 0,
    @SerializedName("remainingInstalls") val remainingInstalls: Int = 0,
    @SerializedName("remainingInstallsPercent") val remainingInstallsPercent: Int = 0,
    @SerializedName("remainingInstallsTime") val remainingInstallsTime: GameRemainingTime? = null,
    @SerializedName("campaignInstalls") val campaignInstalls: Int = 0,
    @SerializedName("campaignPayout") val campaignPayout: Int = 0,
): Serializable
