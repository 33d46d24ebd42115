package com.teltelin.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The last known rank of a game offer group, in `game_offers_rank`.
 */
@Entity(tableName = "game_offers_rank")
data class GameOffersRankEntity(
    @PrimaryKey
    var offerGroupId: Int = 0,
    var isGameOffer: Boolean = false,
    var newRank: Int = 0,
    var oldRank: Int = 0,
    var placementTypeId: Int = 0,
    var snapshotDate: Long = 0,
)
