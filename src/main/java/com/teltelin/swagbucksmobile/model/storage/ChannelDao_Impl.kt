/*
 * Stores and reads Channel rows through a RoomDatabase, with hand-bound SQL run through Room's
 * connection helpers. Writes go through one insert adapter that binds each Channel field by
 * position, and reads bind query arguments by position, find column indexes by name and rebuild
 * each Channel field by field. The LiveData from retrieve re-runs its query whenever the
 * invalidation tracker reports a change to the Channel table, so insert, update and deleteAll all
 * lead to a fresh list for its observers. Every prepared statement is closed in a finally block,
 * so a failure while binding or reading does not leave it open.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.teltelin.swagbucksmobile.model.repository.model.Channel
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename")
public class ChannelDao_Impl(
    private val __db: RoomDatabase,
) : ChannelDao {
    /**
     * Uses INSERT OR REPLACE, so a new row that conflicts with an existing row on a key deletes
     * the old row and takes its place instead of failing.
     */
    private val __insertAdapterOfChannel: EntityInsertAdapter<Channel> = object : EntityInsertAdapter<Channel>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Channel` (`content_url`,`title`,`thumbnail_url`,`device_id`,`update_at`,`videos_updated_at`,`selectedPos`,`currentPos`) VALUES (?,?,?,?,?,?,?,?)"

        // Placeholders are numbered from 1 in the same order as the column list in createQuery, so
        // adding or reordering a column means changing both together. Nullable strings bind an
        // explicit NULL, while title is always bound as text.
        protected override fun bind(
            statement: SQLiteStatement,
            entity: Channel,
        ) {
            val _tmpContent_url: String? = entity.content_url
            if (_tmpContent_url == null) {
                statement.bindNull(1)
            } else {
                statement.bindText(1, _tmpContent_url)
            }
            statement.bindText(2, entity.title)
            val _tmpThumbnail_url: String? = entity.thumbnail_url
            if (_tmpThumbnail_url == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpThumbnail_url)
            }
            val _tmpDevice_id: String? = entity.device_id
            if (_tmpDevice_id == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpDevice_id)
            }
            // Both timestamps are Long values and bind without conversion.
            statement.bindLong(5, entity.update_at)
            statement.bindLong(6, entity.videos_updated_at)
            // SQLite integers are 64-bit, so the Int positions are widened here and narrowed again
            // with toInt when read, which gives back the same value for anything that was written
            // from an Int.
            statement.bindLong(7, entity.selectedPos.toLong())
            statement.bindLong(8, entity.currentPos.toLong())
        }
    }

    /**
     * The adapter runs on a writable connection inside a transaction, which is what the false and
     * true flags request.
     */
    public override fun insert(channel: Channel) {
        performBlocking(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfChannel.insert(_connection, channel)
        }
    }

    /**
     * If no row has this device_id, the query yields an empty list rather than null. There is no
     * ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public override fun retrieve(deviceId: String): LiveData<List<Channel>> {
        val _sql: String = "SELECT * FROM Channel WHERE device_id = ?"
        // Watches only the Channel table and does not wrap the query in a transaction.
        return __db.invalidationTracker.createLiveData(
            arrayOf("Channel"),
            false,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Index 1 is the only placeholder, the device_id filter.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, deviceId)
                // SELECT * does not fix the column order in this code, so each index is looked up
                // by name once before the loop, and the lookup throws if a column is missing.
                val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "content_url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
                val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
                val _columnIndexOfVideosUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "videos_updated_at")
                val _columnIndexOfSelectedPos: Int = getColumnIndexOrThrow(_stmt, "selectedPos")
                val _columnIndexOfCurrentPos: Int = getColumnIndexOrThrow(_stmt, "currentPos")
                val _result: MutableList<Channel> = mutableListOf()
                // step moves to the next row and returns false after the last one, so a query with
                // no matches skips the loop and returns the empty list.
                while (_stmt.step()) {
                    val _item: Channel
                    val _tmpContent_url: String?
                    if (_stmt.isNull(_columnIndexOfContentUrl)) {
                        _tmpContent_url = null
                    } else {
                        _tmpContent_url = _stmt.getText(_columnIndexOfContentUrl)
                    }
                    // Every row builds a new Channel, so no list entry shares state with another.
                    _item =
                        Channel().apply {
                            content_url = _tmpContent_url
                            title = _stmt.getText(_columnIndexOfTitle)
                            thumbnail_url =
                                if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfThumbnailUrl)
                                }
                            device_id =
                                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfDeviceId)
                                }
                            update_at = _stmt.getLong(_columnIndexOfUpdateAt)
                            videos_updated_at = _stmt.getLong(_columnIndexOfVideosUpdatedAt)
                            selectedPos = _stmt.getLong(_columnIndexOfSelectedPos).toInt()
                            currentPos = _stmt.getLong(_columnIndexOfCurrentPos).toInt()
                        }
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every row in a single write transaction. Because retrieve watches the Channel table,
     * its observers then receive an empty list.
     */
    public override suspend fun deleteAll() {
        val _sql: String = "DELETE FROM Channel"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The query runs read-only and outside a transaction. LIMIT 1 keeps at most one row even if
     * several rows share the same title and device.
     */
    public override fun retrieveByName(
        title: String?,
        deviceId: String,
    ): Channel {
        val _sql: String = "SELECT * FROM Channel WHERE title = ? AND device_id = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // When title is null, this binds NULL. In SQL, title = NULL is never true, so no
                // row matches and the method reaches the exception below.
                if (title == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, title)
                }
                // Index 2 matches the second placeholder, the device_id filter.
                _argIndex = 2
                _stmt.bindText(_argIndex, deviceId)
                val _columnIndexOfContentUrl: Int = getColumnIndexOrThrow(_stmt, "content_url")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnail_url")
                val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
                val _columnIndexOfUpdateAt: Int = getColumnIndexOrThrow(_stmt, "update_at")
                val _columnIndexOfVideosUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "videos_updated_at")
                val _columnIndexOfSelectedPos: Int = getColumnIndexOrThrow(_stmt, "selectedPos")
                val _columnIndexOfCurrentPos: Int = getColumnIndexOrThrow(_stmt, "currentPos")
                val _result: Channel
                if (_stmt.step()) {
                    val _tmpContent_url: String?
                    if (_stmt.isNull(_columnIndexOfContentUrl)) {
                        _tmpContent_url = null
                    } else {
                        _tmpContent_url = _stmt.getText(_columnIndexOfContentUrl)
                    }
                    _result =
                        Channel().apply {
                            content_url = _tmpContent_url
                            // Inside apply the parameter named title hides the property, so this.
                            // is needed to assign the column value to the Channel and not to the
                            // parameter.
                            this.title = _stmt.getText(_columnIndexOfTitle)
                            thumbnail_url =
                                if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfThumbnailUrl)
                                }
                            device_id =
                                if (_stmt.isNull(_columnIndexOfDeviceId)) {
                                    null
                                } else {
                                    _stmt.getText(_columnIndexOfDeviceId)
                                }
                            update_at = _stmt.getLong(_columnIndexOfUpdateAt)
                            videos_updated_at = _stmt.getLong(_columnIndexOfVideosUpdatedAt)
                            selectedPos = _stmt.getLong(_columnIndexOfSelectedPos).toInt()
                            currentPos = _stmt.getLong(_columnIndexOfCurrentPos).toInt()
                        }
                } else {
                    // The return type cannot be null, so an empty result throws instead of
                    // returning a missing Channel.
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.teltelin.swagbucksmobile.model.repository.model.Channel'.")
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Changes only videos_updated_at and only for rows that match both the title and the device.
     * If no row matches, nothing changes and no error is raised.
     */
    public override fun update(
        videosUpdatedAt: Long,
        channelName: String,
        deviceId: String,
    ) {
        val _sql: String = "UPDATE Channel SET videos_updated_at = ? WHERE title = ? AND device_id = ?"
        return performBlocking(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The arguments bind in placeholder order: first the new timestamp, then the
                // title, then the device.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, videosUpdatedAt)
                _argIndex = 2
                _stmt.bindText(_argIndex, channelName)
                _argIndex = 3
                _stmt.bindText(_argIndex, deviceId)
                // One step runs the UPDATE. The statement returns no rows, so the result of step
                // is not used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * This DAO declares no type converters, so the list is always empty.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
