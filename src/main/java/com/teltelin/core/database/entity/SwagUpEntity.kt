package com.teltelin.core.database.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A SwagUp cached in the `swag_up` table; [roomId] is the local key, since the server id may be
 * missing.
 */
@Parcelize
@Entity(tableName = "swag_up")
data class SwagUpEntity(
    @ColumnInfo(name = "swag_up_id")
    var id: Int? = null,
    var expires: Long? = null,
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
) : Parcelable
