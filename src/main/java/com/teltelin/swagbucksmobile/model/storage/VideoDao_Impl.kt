/*
 * Reads and writes Video rows in a Room database, mixing blocking calls, one suspending delete and
 * two LiveData queries. Whole-record writes go through VideoInsertAdapter (insert or replace) and
 * VideoUpdateAdapter (update matched by link), both created once in init. The other updates,
 * deletes and reads each prepare their own SQL, bind parameters, step, and close the statement in
 * a finally block. Writes run as non-read-only work inside a transaction, and reads run read-only
 * without one. The LiveData queries register against the Video table, so a write to Video makes
 * them recompute.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.teltelin.swagbucksmobile.model.repository.model.Video
import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "NAME_SHADOWING",
    "REDUNDANT_PROJECTION",
)
public class VideoDao_Impl(
    __db: RoomDatabase,
) : VideoDao {
    private val __db: RoomDatabase

    /**
     * Shared by every insert call; a row that clashes on a unique key is replaced instead of
     * causing a failure.
     */
    private val __insertAdapterOfVideo: EntityInsertAdapter<Video>

    /**
     * Used by update; it finds the row by link and rewrites all 14 columns.
     */
    private val __updateAdapterOfVideo: EntityDeleteOrUpdateAdapter<Video>
    init {
        this.__db = __db
        this.__insertAdapterOfVideo = VideoInsertAdapter()
        this.__updateAdapterOfVideo = VideoUpdateAdapter()
    }

    /**
     * Blocks the calling thread until the insert-or-replace transaction finishes. Nothing is
     * returned, so callers can't tell an insert from a replacement.
     */
    public override fun insert(video: Video): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfVideo.insert(_connection, video)
    }

    /**
     * Returns the number of rows whose isFavorite was set. A null guid is bound as NULL, and
     * because `guid = NULL` is never true in SQL, the update then touches no row and returns 0.
     */
    public override fun updateVideoFav(guid: String?, fav: Boolean): Int {
        val _sql: String = "UPDATE Video SET isFavorite = ? WHERE guid = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Booleans are stored as integers, true as 1 and false as 0. This matches how the
                // adapters write isFavorite and how the reads turn any nonzero value back into
                // true.
                val _tmp: Int = if (fav) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                if (guid == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, guid)
                }
                // step executes the UPDATE, and getTotalChangedRows then reads SQLite's change
                // count for this connection. That count belongs to this statement only because no
                // other write runs on the connection in between.
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Clears the favourite flag on every row. The count is the rows the UPDATE touched, which with
     * no WHERE clause is every row in Video, including rows already at 0: with 5 videos of which 2
     * were favourites, it returns 5.
     */
    public override fun resetFavVideo(): Int {
        val _sql: String = "UPDATE Video SET isFavorite = 0"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Rewrites the stored video whose link equals video.link. If no row matches, nothing changes,
     * and the affected-row count from handle is not passed back to the caller.
     */
    public override fun update(video: Video): Unit = performBlocking(__db, false, true) { _connection ->
        __updateAdapterOfVideo.handle(_connection, video)
    }

    /**
     * Removes every video in the given category. A null category binds NULL, which matches no row,
     * so nothing is deleted; the function returns Unit, so the deleted count is never reported.
     */
    public override fun deleteVideos(category: String?) {
        val _sql: String = "DELETE FROM Video WHERE category = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (category == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, category)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The only suspending method in this class: it empties the Video table inside a transaction by
     * suspending instead of blocking the caller's thread.
     */
    public override suspend fun deleteAllVideoData() {
        val _sql: String = "DELETE FROM Video"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the first row whose link equals the argument, or null when none does. A null link
     * binds NULL and so always gives null, and any extra matching rows are ignored because step
     * runs only once.
     */
    public override fun getVideo(link: String?): Video? {
        val _sql: String = "SELECT * FROM Video WHERE link = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                if (link == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, link)
                }
                // Column positions are resolved by name before stepping; a missing column throws
                // from getColumnIndexOrThrow.
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
                val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                val _columnIndexOfPublishDate: Int = getColumnIndexOrThrow(_stmt, "publish_date")
                val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfIsPermaLink: Int = getColumnIndexOrThrow(_stmt, "isPermaLink")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfPlayerUrl: Int = getColumnIndexOrThrow(_stmt, "player_url")
                val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
                val _columnIndexOfVideoid: Int = getColumnIndexOrThrow(_stmt, "videoid")
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
                val _result: Video?
                if (_stmt.step()) {
                    _result = Video()
                    // Text columns are assigned straight from getText, with no isNull check before
                    // them.
                    _result.title = _stmt.getText(_columnIndexOfTitle)
                    _result.link = _stmt.getText(_columnIndexOfLink)
                    _result.thumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
                    val _tmpIsFavorite: Int
                    // isFavorite and isPermaLink are read as integers, and any nonzero value
                    // becomes true, so a stored 2 reads as true.
                    _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                    _result.isFavorite = _tmpIsFavorite != 0
                    _result.publish_date = _stmt.getText(_columnIndexOfPublishDate)
                    _result.guid = _stmt.getText(_columnIndexOfGuid)
                    _result.duration = _stmt.getText(_columnIndexOfDuration)
                    val _tmpIsPermaLink: Int
                    _tmpIsPermaLink = _stmt.getLong(_columnIndexOfIsPermaLink).toInt()
                    _result.isPermaLink = _tmpIsPermaLink != 0
                    _result.description = _stmt.getText(_columnIndexOfDescription)
                    _result.player_url = _stmt.getText(_columnIndexOfPlayerUrl)
                    _result.credit = _stmt.getText(_columnIndexOfCredit)
                    // videoid is narrowed from Long to Int, keeping only the low 32 bits, while
                    // offset keeps the full Long.
                    _result.videoid = _stmt.getLong(_columnIndexOfVideoid).toInt()
                    _result.category = _stmt.getText(_columnIndexOfCategory)
                    _result.offset = _stmt.getLong(_columnIndexOfOffset)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns LiveData that runs the query when observed and again whenever the Video table is
     * invalidated. The category is captured once, so each call yields a separate LiveData for one
     * category; a null category binds NULL and always produces an empty list.
     */
    public override fun retrieve(category: String?): LiveData<List<Video>> {
        val _sql: String = "SELECT * FROM Video WHERE category = ?"
        return __db.invalidationTracker.createLiveData(
            tableNames = arrayOf("Video"),
            inTransaction = false,
            computeFunction = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Each recomputation prepares, binds and closes its own statement, so no
                    // statement outlives a single run.
                    var _argIndex: Int = 1
                    if (category == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, category)
                    }
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                    val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
                    val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                    val _columnIndexOfPublishDate: Int = getColumnIndexOrThrow(_stmt, "publish_date")
                    val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfIsPermaLink: Int = getColumnIndexOrThrow(_stmt, "isPermaLink")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfPlayerUrl: Int = getColumnIndexOrThrow(_stmt, "player_url")
                    val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
                    val _columnIndexOfVideoid: Int = getColumnIndexOrThrow(_stmt, "videoid")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
                    // Rows are mapped field by field exactly as in getVideo, one new Video per
                    // row; no matching rows gives an empty list, not null.
                    val _result: MutableList<Video> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: Video
                        _item = Video()
                        _item.title = _stmt.getText(_columnIndexOfTitle)
                        _item.link = _stmt.getText(_columnIndexOfLink)
                        _item.thumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
                        val _tmpIsFavorite: Int
                        _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                        _item.isFavorite = _tmpIsFavorite != 0
                        _item.publish_date = _stmt.getText(_columnIndexOfPublishDate)
                        _item.guid = _stmt.getText(_columnIndexOfGuid)
                        _item.duration = _stmt.getText(_columnIndexOfDuration)
                        val _tmpIsPermaLink: Int
                        _tmpIsPermaLink = _stmt.getLong(_columnIndexOfIsPermaLink).toInt()
                        _item.isPermaLink = _tmpIsPermaLink != 0
                        _item.description = _stmt.getText(_columnIndexOfDescription)
                        _item.player_url = _stmt.getText(_columnIndexOfPlayerUrl)
                        _item.credit = _stmt.getText(_columnIndexOfCredit)
                        _item.videoid = _stmt.getLong(_columnIndexOfVideoid).toInt()
                        _item.category = _stmt.getText(_columnIndexOfCategory)
                        _item.offset = _stmt.getLong(_columnIndexOfOffset)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    /**
     * Uses the same mapping as retrieve but filters on isFavorite=1. Every write in this class
     * stores the flag as 0 or 1, so the filter catches each favourite set through these methods.
     */
    public override fun retriveFavVideos(): LiveData<List<Video>?>? {
        val _sql: String = "SELECT * FROM Video WHERE isFavorite=1"
        return __db.invalidationTracker.createLiveData(
            tableNames = arrayOf("Video"),
            inTransaction = false,
            computeFunction = { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
                    val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
                    val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
                    val _columnIndexOfPublishDate: Int = getColumnIndexOrThrow(_stmt, "publish_date")
                    val _columnIndexOfGuid: Int = getColumnIndexOrThrow(_stmt, "guid")
                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfIsPermaLink: Int = getColumnIndexOrThrow(_stmt, "isPermaLink")
                    val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                    val _columnIndexOfPlayerUrl: Int = getColumnIndexOrThrow(_stmt, "player_url")
                    val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
                    val _columnIndexOfVideoid: Int = getColumnIndexOrThrow(_stmt, "videoid")
                    val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
                    val _columnIndexOfOffset: Int = getColumnIndexOrThrow(_stmt, "offset")
                    // The list is empty, not null, when no video is a favourite.
                    val _result: MutableList<Video> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: Video
                        _item = Video()
                        _item.title = _stmt.getText(_columnIndexOfTitle)
                        _item.link = _stmt.getText(_columnIndexOfLink)
                        _item.thumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
                        val _tmpIsFavorite: Int
                        _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                        _item.isFavorite = _tmpIsFavorite != 0
                        _item.publish_date = _stmt.getText(_columnIndexOfPublishDate)
                        _item.guid = _stmt.getText(_columnIndexOfGuid)
                        _item.duration = _stmt.getText(_columnIndexOfDuration)
                        val _tmpIsPermaLink: Int
                        _tmpIsPermaLink = _stmt.getLong(_columnIndexOfIsPermaLink).toInt()
                        _item.isPermaLink = _tmpIsPermaLink != 0
                        _item.description = _stmt.getText(_columnIndexOfDescription)
                        _item.player_url = _stmt.getText(_columnIndexOfPlayerUrl)
                        _item.credit = _stmt.getText(_columnIndexOfCredit)
                        _item.videoid = _stmt.getLong(_columnIndexOfVideoid).toInt()
                        _item.category = _stmt.getText(_columnIndexOfCategory)
                        _item.offset = _stmt.getLong(_columnIndexOfOffset)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            },
        )
    }

    public companion object {
        /**
         * No converter classes are required, since every Video column maps directly to text or an
         * integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
