/*
 * Runs PageVisitTrackerDao's queries against page_visit_tracker as suspending calls through Room.
 * Writes run inside a transaction and reads run read-only, and each prepared statement is closed
 * in a finally block. Because insert replaces on a key conflict, a record with an existing
 * pageName and extra overwrites that count instead of adding a second row.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename")
public class PageVisitTrackerDao_Impl(
    private val __db: RoomDatabase,
) : PageVisitTrackerDao {
    private val __insertAdapterOfPageVisitRecord: EntityInsertAdapter<PageVisitRecord> = object : EntityInsertAdapter<PageVisitRecord>() {
        // Every row written replaces any row with the same pageName and extra, which together form
        // the primary key.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `page_visit_tracker` (`pageName`,`extra`,`visitCount`) VALUES (?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: PageVisitRecord,
        ) {
            // Positions 1 to 3 follow the column list in createQuery. All three are bound without
            // null checks.
            statement.bindText(1, entity.pageName)
            statement.bindText(2, entity.extra)
            statement.bindLong(3, entity.visitCount.toLong())
        }
    }

    public override suspend fun insert(pageVisitTracker: PageVisitRecord) {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfPageVisitRecord.insert(_connection, pageVisitTracker)
        }
    }

    /**
     * A missing pair returns 0 instead of throwing. For example, a page that has never been
     * recorded reads as a count of 0.
     */
    public override suspend fun getPageVisitCount(
        pageName: String,
        extra: String,
    ): Int {
        val _sql: String = "SELECT visitCount FROM page_visit_tracker WHERE pageName=? AND extra=?"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, pageName)
                _argIndex = 2
                _stmt.bindText(_argIndex, extra)
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    // The query selects only visitCount, so it is column 0. The Long value is
                    // narrowed back to the stored Int.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every tracked visit, so later reads of any page return 0.
     */
    public override suspend fun deleteAllPageVisits() {
        val _sql: String = "DELETE FROM page_visit_tracker"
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
     * No type converters are needed, so this is always an empty list.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
