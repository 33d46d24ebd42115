/*
 * Describes one video as a Room table row that can also go through Java serialization.
 */
package com.teltelin.swagbucksmobile.model.repository.model

import androidx.room.PrimaryKey
import androidx.room.Entity
import androidx.room.Ignore
import java.io.Serializable

@Entity
class Video : Serializable {

    var videoid: Int = 0

    var title: String = ""

    /**
     * The link, not videoid, is the primary key, so two rows with the same link collide on insert.
     */
    @PrimaryKey
    var link: String = ""

    var thumbUrl: String = ""

    var publish_date = ""

    var duration = ""

    var description = ""

    var player_url: String = ""

    var category = ""

    var isPermaLink = false

    var isFavorite = false

    var credit = ""
    var guid = ""

    var offset = 0L

    /**
     * Room does not store this field, so it is false on every row read back.
     */
    @Ignore
    var isFavAnimationState: Boolean = false
}
