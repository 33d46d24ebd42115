package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.teltelin.core.database.entity.SearchAutocompleteEntity
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `Search_autocomplete_table` table: the keywords the member searched for.
 */
@Dao
interface SearchAutocompleteDao {
    @Query("SELECT keyword FROM Search_autocomplete_table")
    suspend fun getAllKeywords(): List<String>?

    @Query("SELECT count(keyword) FROM Search_autocomplete_table WHERE keyword = :keyword")
    suspend fun countKeyword(keyword: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SearchAutocompleteEntity)

    @Query("DELETE FROM Search_autocomplete_table")
    suspend fun deleteAll()
}

/**
 * What Room generates for [SearchAutocompleteDao].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class SearchAutocompleteDaoImpl(private val __db: RoomDatabase) : SearchAutocompleteDao {
  private val __insertAdapterOfSearchAutocompleteEntity: EntityInsertAdapter<SearchAutocompleteEntity>
  init {
    this.__insertAdapterOfSearchAutocompleteEntity = object : EntityInsertAdapter<SearchAutocompleteEntity>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Search_autocomplete_table` (`row_id`,`keyword`,`create_time`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SQLiteStatement, entity: SearchAutocompleteEntity) {
        statement.bindLong(1, entity.rowId.toLong())
        val _tmpKeyword: String? = entity.keyword
        if (_tmpKeyword == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpKeyword)
        }
        statement.bindLong(3, entity.createTime)
      }
    }
  }

  public override suspend fun insert(entity: SearchAutocompleteEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSearchAutocompleteEntity.insert(_connection, entity)
  }

  public override suspend fun getAllKeywords(): List<String>? {
    val _sql: String = "SELECT keyword FROM Search_autocomplete_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun countKeyword(keyword: String): Int {
    val _sql: String = "SELECT count(keyword) FROM Search_autocomplete_table WHERE keyword = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, keyword)
        val _result: Int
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

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM Search_autocomplete_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  companion object {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
