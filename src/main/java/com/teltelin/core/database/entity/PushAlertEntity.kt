package com.teltelin.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A push alert kept in `push_alert` for the member it was sent to.
 */
@Entity(tableName = "push_alert")
data class PushAlertEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    var rowId: Int = 0,
    var title: String? = null,
    var message: String? = null,
    var deeplinkUrl: String? = null,
    @ColumnInfo(name = "swagcode_alert_type")
    var swagcodeAlertType: Int = 0,
    var date: String? = null,
    @ColumnInfo(name = "member_id")
    var memberId: String = "",
)
