/*
 * Stores a push alert as one row of the push_alert Room table.
 */
package com.teltelin.swagbucksmobile.model.repository.model.response

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity(tableName = "push_alert")
class PushAlertBean {

    /**
     * Room assigns the row_id on insert while it is still 0, so new alerts need no id set.
     */
    @PrimaryKey(autoGenerate = true)
    var row_id = 0

    var deeplinkUrl: String? = null

    var message: String? = null

    var title: String? = null

    var swagcode_alert_type: Int = 0

    var date: String? = null

    /**
     * The member id is a string here and defaults to "0".
     */
    var member_id: String = "0"
}
