package com.teltelin.modules.networking.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The rank of a game offer group as the rankings file reports it, kept in the `game_offers_rank`
 * table of the app's database.
 */
@Keep
@Entity(tableName = "game_offers_rank")
data class GameOffersRank(
    @PrimaryKey
    @SerializedName("offergroupid") val offerGroupId: Int,
    @SerializedName("is_game_offer") val isGameOffer: Int,
    @SerializedName("new_rank") val newRank: Int,
    @SerializedName("old_rank") val oldRank: Int,
    @SerializedName("placementtypeid") val placementTypeId: Int,
    @SerializedName("ts_snapshot") val snapshotDate: Long
)
