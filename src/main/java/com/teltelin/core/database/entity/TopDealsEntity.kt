package com.teltelin.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The top deals of the shop, cached in `top_deals`; [categories] is stored as JSON text.
 */
@Entity(tableName = "top_deals")
data class TopDealsEntity(
    @PrimaryKey
    var id: Int = 0,
    var weeklyAdUrl: String? = null,
    var detailsLink: String? = null,
    var points: String? = null,
    var origPoints: String? = null,
    var isFlatPayout: String? = null,
    var showUpTo: String? = null,
    var spendBonus: String? = null,
    var spendAmount: String? = null,
    var seeAllLink: String? = null,
    var title: String? = null,
    var bonusDetails: String? = null,
    var categories: String? = null,
)
