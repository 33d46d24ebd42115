/*
 * Stores push alerts in the push_alert table through Room and reads them back per member. A single
 * insert adapter, built in init, binds a PushAlertBean's seven fields to an upsert statement. The
 * other methods prepare raw SQL on a connection lent by the RoomDatabase, bind arguments, step,
 * and close the statement in a finally block. insert blocks its caller while the rest are suspend
 * functions; reads ask for a read-only connection and writes for a transaction.
 */
package com.teltelin.swagbucksmobile.model.storage

import com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "REDUNDANT_PROJECTION")
public class PushAlertDao_Impl(
  private val __db: RoomDatabase,
) : PushAlertDao {
  /**
   * Built once in init and reused for every insert call, so the SQL text and binding logic are not
   * recreated per row.
   */
  private val __insertAdapterOfPushAlertBean: EntityInsertAdapter<PushAlertBean>
  init {
    this.__insertAdapterOfPushAlertBean = object : EntityInsertAdapter<PushAlertBean>() {
      public override fun createQuery(): String {
        // nullif(?, 0) stores NULL instead of 0, so a bean whose row_id is still 0 is written with
        // NULL in row_id; with any other id, OR REPLACE deletes a conflicting row before
        // inserting.
        val _stmt: String = "INSERT OR REPLACE INTO `push_alert` (`row_id`,`title`,`message`,`deeplinkUrl`,`swagcode_alert_type`,`date`,`member_id`) VALUES (nullif(?, 0),?,?,?,?,?,?)"
        return _stmt
      }

      public override fun bind(
        statement: SQLiteStatement,
        entity: PushAlertBean,
      ) {
        // Bind indexes are 1-based and follow the column list order above, so adding a column
        // means shifting every later index.
        statement.bindLong(1, entity.row_id.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpTitle)
        }
        val _tmpMessage: String? = entity.message
        if (_tmpMessage == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMessage)
        }
        val _tmpDeeplinkUrl: String? = entity.deeplinkUrl
        if (_tmpDeeplinkUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDeeplinkUrl)
        }
        statement.bindLong(5, entity.swagcode_alert_type.toLong())
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDate)
        }
        // member_id is bound with no null check, unlike the nullable text columns before it.
        statement.bindText(7, entity.member_id)
      }
    }
  }

  public override fun insert(alertBean: PushAlertBean): Unit {
    // Runs synchronously on the calling thread inside a write transaction (isReadOnly false,
    // inTransaction true).
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfPushAlertBean.insert(_connection, alertBean)
    }
  }

  public override suspend fun getAllPushAlerts(memberId: String?): List<PushAlertBean?>? {
    // A null memberId binds NULL, and member_id = NULL is never true in SQL, so that call returns
    // an empty list; date is sorted as stored, so text dates order lexicographically.
    val _sql: String = "SELECT * FROM push_alert WHERE member_id = ? ORDER BY date DESC "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (memberId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, memberId)
        }
        // Column positions are looked up by name once before the loop, and a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "row_id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfDeeplinkUrl: Int = getColumnIndexOrThrow(_stmt, "deeplinkUrl")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "swagcode_alert_type")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfMemberId: Int = getColumnIndexOrThrow(_stmt, "member_id")
        val _result: MutableList<PushAlertBean?> = ArrayList<PushAlertBean?>()
        while (_stmt.step()) {
          val _item: PushAlertBean
          _item = PushAlertBean()
          val _tmpRowId: Int
          // The stored integer is read as a Long and narrowed with toInt, so values beyond Int
          // range would wrap.
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          _item.row_id = _tmpRowId
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          _item.title = _tmpTitle
          val _tmpMessage: String?
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          }
          _item.message = _tmpMessage
          val _tmpDeeplinkUrl: String?
          if (_stmt.isNull(_columnIndexOfDeeplinkUrl)) {
            _tmpDeeplinkUrl = null
          } else {
            _tmpDeeplinkUrl = _stmt.getText(_columnIndexOfDeeplinkUrl)
          }
          _item.deeplinkUrl = _tmpDeeplinkUrl
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          _item.swagcode_alert_type = _tmpType
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate)
          }
          _item.date = _tmpDate
          val _tmpMemberId: String
          // Read with getText and no isNull check, matching the non-null bind in the insert
          // adapter.
          _tmpMemberId = _stmt.getText(_columnIndexOfMemberId)
          _item.member_id = _tmpMemberId
          _result.add(_item)
        }
        // With no matching rows this is an empty list, not null.
        _result
      } finally {
        // Closing in finally releases the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSinglePush(rowId: Int): Unit {
    val _sql: String = "DELETE FROM push_alert WHERE row_id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rowId.toLong())
        // One step executes the delete; if no row has this id nothing changes and no error is
        // raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllPush(): Unit {
    val _sql: String = "DELETE FROM push_alert"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateMemberId(memberId: String?): Unit {
    // Moves every row whose member_id compares equal to 0 onto the given member in a single
    // statement.
    val _sql: String = "UPDATE push_alert SET member_id = ? WHERE member_id = 0"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (memberId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, memberId)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps to a plain Int or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
