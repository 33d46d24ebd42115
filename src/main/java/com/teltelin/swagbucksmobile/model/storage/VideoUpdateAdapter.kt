/*
 * Builds the UPDATE used by VideoDao_Impl.update. Positions 1 to 14 set every column from the
 * Video, and position 15 binds the same link again for the WHERE clause, so the row is found by
 * its current link and the link stays unchanged. OR ABORT makes a constraint violation cancel this
 * statement's changes and raise an error.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.teltelin.swagbucksmobile.model.repository.model.Video

internal class VideoUpdateAdapter : EntityDeleteOrUpdateAdapter<Video>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `Video` SET `title` = ?,`link` = ?,`thumbUrl` = ?,`isFavorite` = ?,`publish_date` = ?,`guid` = ?,`duration` = ?,`isPermaLink` = ?,`description` = ?,`player_url` = ?,`credit` = ?,`videoid` = ?,`category` = ?,`offset` = ? WHERE `link` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Video) {
        statement.bindText(1, entity.title)
        statement.bindText(2, entity.link)
        statement.bindText(3, entity.thumbUrl)
        statement.bindLong(4, if (entity.isFavorite) 1L else 0L)
        statement.bindText(5, entity.publish_date)
        statement.bindText(6, entity.guid)
        statement.bindText(7, entity.duration)
        statement.bindLong(8, if (entity.isPermaLink) 1L else 0L)
        statement.bindText(9, entity.description)
        statement.bindText(10, entity.player_url)
        statement.bindText(11, entity.credit)
        statement.bindLong(12, entity.videoid.toLong())
        statement.bindText(13, entity.category)
        statement.bindLong(14, entity.offset)
        statement.bindText(15, entity.link)
    }
}
