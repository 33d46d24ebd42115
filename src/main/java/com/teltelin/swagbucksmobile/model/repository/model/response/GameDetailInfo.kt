/*
 * Holds one game's payout and install figures, each read from the JSON key named in
 * @SerializedName. Every parameter has a default, so Kotlin also emits a no-argument constructor
 * and a missing key leaves 0 or null.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameDetailInfo(
    @SerializedName("totalPayout")
    val totalPayout: Int = 0,
    @SerializedName("remainingInstalls")
    val remainingInstalls: Int = 0,
    @SerializedName("remainingInstallsPercent")
    val remainingInstallsPercent: Int = 0,
    @SerializedName("remainingInstallsTime")
    val remainingInstallsTime: GameRemainingTime? = null,
    @SerializedName("campaignInstalls")
    val campaignInstalls: Int = 0,
    @SerializedName("campaignPayout")
    val campaignPayout: Int = 0,
) : Serializable
