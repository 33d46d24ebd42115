/*
 * Keeps search keywords for autocomplete in Search_autocomplete_table through Room. An insert
 * adapter built once in init binds row_id, keyword and create_time. Each query method prepares SQL
 * on a connection from the RoomDatabase, binds its argument, steps and closes the statement in
 * finally. All methods are suspend functions; reads request read-only connections and writes run
 * in a transaction.
 */
package com.teltelin.swagbucksmobile.model.storage

import com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean
import androidx.room.util.performSuspending
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "ArrayInDataClass", "REDUNDANT_PROJECTION")
public class SearchAutocompleteDao_Impl(
  private val __db: RoomDatabase,
) : SearchAutocompleteDao {
  private val __insertAdapterOfSearchAutocompleteBean: EntityInsertAdapter<SearchAutocompleteBean>
  init {
    this.__insertAdapterOfSearchAutocompleteBean = object : EntityInsertAdapter<SearchAutocompleteBean>() {
      public override fun createQuery(): String {
        // nullif(?, 0) writes NULL instead of a row_id of 0, and OR REPLACE removes any row the
        // insert conflicts with.
        val _stmt: String = "INSERT OR REPLACE INTO `Search_autocomplete_table` (`row_id`,`keyword`,`create_time`) VALUES (nullif(?, 0),?,?)"
        return _stmt
      }

      public override fun bind(statement: SQLiteStatement, entity: SearchAutocompleteBean) {
        statement.bindLong(1, entity.getRow_id().toLong())
        val _tmpKeyword: String? = entity.getKeyword()
        if (_tmpKeyword == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpKeyword)
        }
        // create_time is widened to Long and stored as an integer.
        statement.bindLong(3, entity.getCreate_time().toLong())
      }
    }
  }

  public override suspend fun insert(bean: SearchAutocompleteBean): Unit {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSearchAutocompleteBean.insert(_connection, bean)
    }
  }

  public override suspend fun getAllKeywords(): List<String?>? {
    // There is no ORDER BY, so the keyword order is not fixed, and NULL keywords come back as null
    // entries.
    val _sql: String = "SELECT keyword FROM Search_autocomplete_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String?> = ArrayList<String?>()
        while (_stmt.step()) {
          val _item: String?
          if (_stmt.isNull(0)) {
            _item = null
          } else {
            _item = _stmt.getText(0)
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSearchAutoCompleteTable(): Unit {
    val _sql: String = "DELETE FROM Search_autocomplete_table"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns how many rows hold exactly this keyword, so callers can treat 0 as absent; for
   * example, two rows with the same keyword give 2.
   */
  public override suspend fun isKeywordExist(keyword: String?): Int {
    // A null keyword binds NULL, and keyword = NULL never matches, so the count is 0.
    val _sql: String = "SELECT count(keyword) FROM Search_autocomplete_table WHERE keyword =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (keyword == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, keyword)
        }
        val _result: Int
        // A count aggregate yields one row even when nothing matches, so the else branch only
        // guards against a missing row.
        if (_stmt.step()) {
          val _tmp: Int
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
