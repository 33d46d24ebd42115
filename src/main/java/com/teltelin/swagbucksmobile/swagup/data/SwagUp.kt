package com.teltelin.swagbucksmobile.swagup.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A SwagUp (a bonus offer to activate) and its Room row in "swag_up" of the app database; [roomId]
 * is the local key, [id] the server's.
 */
@Entity(tableName = "swag_up")
data class SwagUp(
    @ColumnInfo(name = "swag_up_id")
    var id: Int? = null,
    @ColumnInfo(name = "expires")
    var expiry: Long? = null,
    var amount: String? = null,
    var terms: String? = null,
    var buttonCallText: String? = null,
    var swagUpType: String? = null,
    var tag: String? = null,
    var callToActionUrl: String? = null,
    var status: String? = null,
    var activityCompletions: Int? = null,
    var bonusCopy: String? = null,
    var category: String? = null,
    var hasMinCompletions: Boolean? = null,
    var longDescription: String? = null,
    var minActivityCompletions: Int? = null,
    var priority: Int? = null,
    var subtitlePending: String? = null,
    var timeRemaining: String? = null,
    @PrimaryKey(autoGenerate = true)
    var roomId: Long = 0,
)
