package unnamed

import androidx.room.Dao
import androidx.room.EntityInsertAdapter
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.teltelin.core.database.entity.TopDealsEntity
import kotlin.reflect.KClass

/**
 * Room DAO of the core database's `top_deals` table: the cached top deals of the shop.
 */
@Dao
interface TopDealsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TopDealsEntity)

    @Query("SELECT * FROM top_deals")
    suspend fun getAll(): List<TopDealsEntity>

    @Query("DELETE FROM top_deals")
    suspend fun deleteAll()
}

/**
 * What Room generates for [TopDealsDao].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class TopDealsDaoImpl(private val __db: RoomDatabase) : TopDealsDao {
  private val __insertAdapterOfTopDealsEntity: EntityInsertAdapter<TopDealsEntity>
  init {
    this.__insertAdapterOfTopDealsEntity = object : EntityInsertAdapter<TopDealsEntity>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `top_deals` (`id`,`weeklyAdUrl`,`detailsLink`,`points`,`origPoints`,`isFlatPayout`,`showUpTo`,`spendBonus`,`spendAmount`,`seeAllLink`,`title`,`bonusDetails`,`categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: TopDealsEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpWeeklyAdUrl: String? = entity.weeklyAdUrl
        if (_tmpWeeklyAdUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpWeeklyAdUrl)
        }
        val _tmpDetailsLink: String? = entity.detailsLink
        if (_tmpDetailsLink == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDetailsLink)
        }
        val _tmpPoints: String? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPoints)
        }
        val _tmpOrigPoints: String? = entity.origPoints
        if (_tmpOrigPoints == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOrigPoints)
        }
        val _tmpIsFlatPayout: String? = entity.isFlatPayout
        if (_tmpIsFlatPayout == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpIsFlatPayout)
        }
        val _tmpShowUpTo: String? = entity.showUpTo
        if (_tmpShowUpTo == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShowUpTo)
        }
        val _tmpSpendBonus: String? = entity.spendBonus
        if (_tmpSpendBonus == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSpendBonus)
        }
        val _tmpSpendAmount: String? = entity.spendAmount
        if (_tmpSpendAmount == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpSpendAmount)
        }
        val _tmpSeeAllLink: String? = entity.seeAllLink
        if (_tmpSeeAllLink == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSeeAllLink)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpTitle)
        }
        val _tmpBonusDetails: String? = entity.bonusDetails
        if (_tmpBonusDetails == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBonusDetails)
        }
        val _tmpCategories: String? = entity.categories
        if (_tmpCategories == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpCategories)
        }
      }
    }
  }

  public override suspend fun insert(entity: TopDealsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopDealsEntity.insert(_connection, entity)
  }

  public override suspend fun getAll(): List<TopDealsEntity> {
    val _sql: String = "SELECT * FROM top_deals"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfWeeklyAdUrl: Int = getColumnIndexOrThrow(_stmt, "weeklyAdUrl")
        val _columnIndexOfDetailsLink: Int = getColumnIndexOrThrow(_stmt, "detailsLink")
        val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_stmt, "points")
        val _columnIndexOfOrigPoints: Int = getColumnIndexOrThrow(_stmt, "origPoints")
        val _columnIndexOfIsFlatPayout: Int = getColumnIndexOrThrow(_stmt, "isFlatPayout")
        val _columnIndexOfShowUpTo: Int = getColumnIndexOrThrow(_stmt, "showUpTo")
        val _columnIndexOfSpendBonus: Int = getColumnIndexOrThrow(_stmt, "spendBonus")
        val _columnIndexOfSpendAmount: Int = getColumnIndexOrThrow(_stmt, "spendAmount")
        val _columnIndexOfSeeAllLink: Int = getColumnIndexOrThrow(_stmt, "seeAllLink")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfBonusDetails: Int = getColumnIndexOrThrow(_stmt, "bonusDetails")
        val _columnIndexOfCategories: Int = getColumnIndexOrThrow(_stmt, "categories")
        val _result: MutableList<TopDealsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TopDealsEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpWeeklyAdUrl: String?
          if (_stmt.isNull(_columnIndexOfWeeklyAdUrl)) {
            _tmpWeeklyAdUrl = null
          } else {
            _tmpWeeklyAdUrl = _stmt.getText(_columnIndexOfWeeklyAdUrl)
          }
          val _tmpDetailsLink: String?
          if (_stmt.isNull(_columnIndexOfDetailsLink)) {
            _tmpDetailsLink = null
          } else {
            _tmpDetailsLink = _stmt.getText(_columnIndexOfDetailsLink)
          }
          val _tmpPoints: String?
          if (_stmt.isNull(_columnIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _stmt.getText(_columnIndexOfPoints)
          }
          val _tmpOrigPoints: String?
          if (_stmt.isNull(_columnIndexOfOrigPoints)) {
            _tmpOrigPoints = null
          } else {
            _tmpOrigPoints = _stmt.getText(_columnIndexOfOrigPoints)
          }
          val _tmpIsFlatPayout: String?
          if (_stmt.isNull(_columnIndexOfIsFlatPayout)) {
            _tmpIsFlatPayout = null
          } else {
            _tmpIsFlatPayout = _stmt.getText(_columnIndexOfIsFlatPayout)
          }
          val _tmpShowUpTo: String?
          if (_stmt.isNull(_columnIndexOfShowUpTo)) {
            _tmpShowUpTo = null
          } else {
            _tmpShowUpTo = _stmt.getText(_columnIndexOfShowUpTo)
          }
          val _tmpSpendBonus: String?
          if (_stmt.isNull(_columnIndexOfSpendBonus)) {
            _tmpSpendBonus = null
          } else {
            _tmpSpendBonus = _stmt.getText(_columnIndexOfSpendBonus)
          }
          val _tmpSpendAmount: String?
          if (_stmt.isNull(_columnIndexOfSpendAmount)) {
            _tmpSpendAmount = null
          } else {
            _tmpSpendAmount = _stmt.getText(_columnIndexOfSpendAmount)
          }
          val _tmpSeeAllLink: String?
          if (_stmt.isNull(_columnIndexOfSeeAllLink)) {
            _tmpSeeAllLink = null
          } else {
            _tmpSeeAllLink = _stmt.getText(_columnIndexOfSeeAllLink)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpBonusDetails: String?
          if (_stmt.isNull(_columnIndexOfBonusDetails)) {
            _tmpBonusDetails = null
          } else {
            _tmpBonusDetails = _stmt.getText(_columnIndexOfBonusDetails)
          }
          val _tmpCategories: String?
          if (_stmt.isNull(_columnIndexOfCategories)) {
            _tmpCategories = null
          } else {
            _tmpCategories = _stmt.getText(_columnIndexOfCategories)
          }
          _item = TopDealsEntity(_tmpId,_tmpWeeklyAdUrl,_tmpDetailsLink,_tmpPoints,_tmpOrigPoints,_tmpIsFlatPayout,_tmpShowUpTo,_tmpSpendBonus,_tmpSpendAmount,_tmpSeeAllLink,_tmpTitle,_tmpBonusDetails,_tmpCategories)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM top_deals"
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
