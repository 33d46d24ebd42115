/*
 * Holds a game's payout and install figures, which Gson fills from the JSON keys named in each
 * annotation; Serializable lets Java serialization carry the whole object.
 */
package com.teltelin.core.networking.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and keys missing from the
 * JSON stay 0 or null.
 */
data class GameDetailInfo(
    @SerializedName("totalPayout")
    val totalPayout :Int= 0,
    @SerializedName("remainingInstalls")
    val remainingInstalls :Int= 0,
    @SerializedName("remainingInstallsPercent")
    val remainingInstallsPercent :Int= 0,
    @SerializedName("remainingInstallsTime")
    val remainingInstallsTime : GameRemainingTime? = null,
    @SerializedName("campaignInstalls")
    val campaignInstalls :Int= 0,
    @SerializedName("campaignPayout")
    val campaignPayout :Int= 0
): Serializable {

}
