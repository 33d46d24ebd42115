/*
 * Builds the 14-parameter INSERT OR REPLACE used by VideoDao_Impl.insert and fills it from a
 * Video, each position matching the column order in the SQL. Booleans are written as 1 or 0 and
 * videoid is widened to Long. A row that clashes on a unique key is replaced rather than rejected.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.teltelin.swagbucksmobile.model.repository.model.Video

internal class VideoInsertAdapter : EntityInsertAdapter<Video>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Video` (`title`,`link`,`thumbUrl`,`isFavorite`,`publish_date`,`guid`,`duration`,`isPermaLink`,`description`,`player_url`,`credit`,`videoid`,`category`,`offset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
    }
}
