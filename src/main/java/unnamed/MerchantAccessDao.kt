/*
 * Stores merchant records in the SQLite table merchant_access and reads them back as
 * MerchantEntity objects with 21 fields each, using Room's connection and statement API. Writes go
 * either through the insert adapter built in init, which binds an entity's fields to 21
 * placeholders in a fixed order, or through single UPDATE and DELETE statements whose arguments
 * are bound by position. Each read prepares its SQL on the connection that performSuspending
 * supplies, finds column positions by name, steps through the result rows and turns stored 1/0
 * integers back into Booleans and SQL NULL into Kotlin null. Every statement is closed in a
 * finally block. All methods suspend, and the only state they share is the database and the
 * adapter, both set once at construction.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.teltelin.core.database.entity.MerchantEntity
import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter as InsertAdapter
import androidx.room.RoomDatabase as Database
import androidx.sqlite.SQLiteStatement as Statement

/**
 * Implements every MerchantAccessDao method directly against SQLiteStatement. The SQL text in each
 * method repeats the text in the matching interface annotation, and nothing links the two, so a
 * change to a query has to be made in both places to keep them alike.
 */
public class MerchantAccessDao_Impl(__db: Database) : MerchantAccessDao {
  /**
   * Database handed to performSuspending by every method below; it supplies each connection, and
   * it is assigned once in init and never replaced.
   */
  public val __db: Database

  /**
   * Insert helper built once in init and reused by every insertAll call; it holds the INSERT OR
   * REPLACE text and the order in which an entity's fields fill its placeholders.
   */
  public val __insertionAdapterOfMerchantEntity: InsertAdapter<MerchantEntity>
  /**
   * Both fields are vals without initializers, so they must be assigned here; this runs before any
   * method can be called, so insertAll always finds a ready adapter.
   */
  init {
    this.__db = __db
    // The adapter's library insert call prepares the text from createQuery and calls bind once per
    // entity, so these two overrides together decide how an entity becomes a row.
    this.__insertionAdapterOfMerchantEntity = object : InsertAdapter<MerchantEntity>() {
      // INSERT OR REPLACE makes SQLite delete an existing row whose unique or primary key collides
      // with the new one and then insert the new row, instead of failing. The column order in this
      // list fixes the placeholder numbers used in bind: for example the fifteenth name,
      // no_thanks_time, is filled by index 15, and the last, isRecommended, by index 21.
      public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `merchant_access` (`s_NO`,`merchant_id`,`merchant_name`,`isButtonMerchant`,`merchant_desc`,`prevCashback`,`desc3`,`source_url`,`isFav`,`bgImageUrl`,`bannerImageUrl`,`bannerUrl`,`logoImageUrl`,`colorLogoImageUrl`,`no_thanks_time`,`yes_time`,`no_thanks`,`yes_thanks`,`isFeatured`,`isPopular`,`isRecommended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
      }

      // Fills placeholders 1 to 21 in the column order of createQuery. Indices are 1-based as in
      // SQLite, so adding a column or moving one means renumbering every bind after it. Each
      // nullable String takes bindNull when null, which stores SQL NULL rather than any text
      // value.
      public override fun bind(statement: Statement, entity: MerchantEntity) {
        // s_NO is an Int widened to Long, which loses nothing; the reads narrow it back with
        // toInt.
        statement.bindLong(1, entity.s_NO.toLong())
        // id fills merchant_id with no null branch, unlike the nullable columns below; merchant_id
        // is the column that getByMerchantId and the UPDATE methods match on.
        statement.bindText(2, entity.id)
        // The property is copied to a local so Kotlin can smart-cast it to String after the null
        // check, which a property read twice would not allow in every case; the same pattern
        // repeats for each nullable column.
        val _tmpMerchantName: String? = entity.name
        if (_tmpMerchantName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMerchantName)
        }
        // Booleans are stored as integers, true as 1 and false as 0. The "= 1" filters in the
        // reads and deletes depend on this exact value, so writing any other number for true would
        // hide the row from those queries.
        statement.bindLong(4, (if (entity.isButtonMerchant) 1 else 0).toLong())
        // desc1 is stored in the merchant_desc column at placeholder 5, and the reads pass that
        // column back as the fifth constructor argument.
        val _tmpMerchantDesc: String? = entity.desc1
        if (_tmpMerchantDesc == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpMerchantDesc)
        }
        // prevCashback is kept as nullable text, index 6, with no numeric conversion.
        val _tmpPrevCashback: String? = entity.prevCashback
        if (_tmpPrevCashback == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPrevCashback)
        }
        // desc3 fills the column of the same name at index 7.
        val _tmpThirdDescription: String? = entity.desc3
        if (_tmpThirdDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpThirdDescription)
        }
        // source_url at index 8 is the column getBySourceUrl compares against.
        val _tmpSourceUrl: String? = entity.source_url
        if (_tmpSourceUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSourceUrl)
        }
        // isFav at index 9 is the flag that setFavorite later rewrites and that getFavorites and
        // deleteFavorites filter on.
        statement.bindLong(9, (if (entity.isFav) 1 else 0).toLong())
        // The five image and link URLs take indices 10 to 14, each following the same null-to-NULL
        // pattern.
        val _tmpBgImageUrl: String? = entity.bgImageUrl
        if (_tmpBgImageUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpBgImageUrl)
        }
        val _tmpBannerImageUrl: String? = entity.bannerImageUrl
        if (_tmpBannerImageUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBannerImageUrl)
        }
        val _tmpBannerUrl: String? = entity.bannerUrl
        if (_tmpBannerUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpBannerUrl)
        }
        val _tmpLogoImageUrl: String? = entity.logoImageUrl
        if (_tmpLogoImageUrl == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLogoImageUrl)
        }
        val _tmpColorLogoImageUrl: String? = entity.colorLogoImageUrl
        if (_tmpColorLogoImageUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpColorLogoImageUrl)
        }
        // The two timestamps are Longs with no null branch and are bound as given; setNoThanks and
        // setYesThanks later overwrite them together with the text at indices 17 and 18.
        statement.bindLong(15, entity.no_thanks_time)
        statement.bindLong(16, entity.yes_time)
        // no_thanks and yes_thanks, indices 17 and 18, are nullable text paired with the
        // timestamps bound just above.
        val _tmpNoThanks: String? = entity.no_thanks
        if (_tmpNoThanks == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpNoThanks)
        }
        val _tmpYesThanks: String? = entity.yes_thanks
        if (_tmpYesThanks == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpYesThanks)
        }
        // The last three flags, indices 19 to 21, back getFeatured, getPopular and getRecommended;
        // deleteFeatured also removes rows by the value bound at 19.
        statement.bindLong(19, (if (entity.isFeatured) 1 else 0).toLong())
        statement.bindLong(20, (if (entity.isPopular) 1 else 0).toLong())
        statement.bindLong(21, (if (entity.isRecommended) 1 else 0).toLong())
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction (read-only false, in-transaction true) and
   * lets the adapter insert each element in list order. When two elements share a conflicting key,
   * the later one replaces the earlier under INSERT OR REPLACE; an empty list inserts no rows.
   */
  public override suspend fun insertAll(list: List<MerchantEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertionAdapterOfMerchantEntity.insert(_connection, list)
  }

  /**
   * Returns every row as a new list in the order SQLite yields them, which the SQL does not fix
   * because there is no ORDER BY; an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<MerchantEntity> {
    val _sql: String = "SELECT * FROM merchant_access"
    // Runs on a read-only connection without a transaction; the value of the lambda, the list,
    // becomes the method's return value.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      // The finally block closes the statement whether reading succeeds or throws, so a failure on
      // one row still releases it.
      try {
        // Column positions are found by name once, before the loop, so SELECT * may return the
        // columns in any order. A column missing from the result throws here, before any row is
        // read, for example if the table no longer had isFav.
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        // Rows are appended in step order; the list is never shared, so a caller may change it
        // freely.
        val _result: MutableList<MerchantEntity> = mutableListOf<MerchantEntity>()
        // step moves to the next row and returns false after the last one, which ends the loop;
        // with no rows the body never runs.
        while (_stmt.step()) {
          val _item: MerchantEntity
          val _tmpSerialNumberValue: Int
          // s_NO comes back as Long and is narrowed to Int; a value outside Int range keeps only
          // its low 32 bits, for example 4294967297 turns into 1, while values written by bind
          // always fit.
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          // merchant_id is read with no isNull check, matching the non-null id that bind writes
          // and the constructor takes.
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          // Each nullable text column checks isNull first so SQL NULL becomes Kotlin null instead
          // of being read as text.
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          // Any non-zero integer reads as true, so a stored 2 or -1 gives true here, while the "=
          // 1" filters of the other queries match only 1.
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          // Timestamps are read as Long with no null branch, mirroring how bind writes them.
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          // Arguments are positional and follow the bind order of the insert adapter. The
          // constructor's parameter order has to keep matching: swapping two String columns would
          // still compile and would put each value in the wrong field.
          _item = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
          _result.add(_item)
        }
        // This list is the value of the try block, so it is what performSuspending returns to the
        // caller.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row whose merchant_id equals the argument, or null when none matches. A null
   * merchantId is bound as SQL NULL, and "merchant_id = NULL" is never true in SQL, so a null
   * argument also gives null.
   */
  public override suspend fun getByMerchantId(merchantId: String?): MerchantEntity? {
    val _sql: String = "SELECT * FROM merchant_access WHERE merchant_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // The argument is bound before the columns are looked up or the statement is stepped; step
        // is what runs the query with it.
        if (merchantId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, merchantId)
        }
        // Same lookup by column name as in getAll, so a missing column throws before the row is
        // read.
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _result: MerchantEntity?
        if (_stmt.step()) {
          val _tmpSerialNumberValue: Int
          // From here the mapping matches getAll field by field, including the narrowing of s_NO
          // and the non-zero test for flags.
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          // Same positional constructor call as in getAll; the 21 arguments must stay in bind
          // order.
          _result = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
        } else {
          // No matching row gives null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getByMerchantId but matches on source_url. The comparison is exact string equality,
   * so a URL that differs by even a trailing slash finds nothing, and a null sourceUrl never
   * matches.
   */
  public override suspend fun getBySourceUrl(sourceUrl: String?): MerchantEntity? {
    val _sql: String = "SELECT * FROM merchant_access WHERE source_url = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // A null argument becomes SQL NULL; "source_url = NULL" matches no row, including rows
        // whose source_url is itself NULL.
        if (sourceUrl == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, sourceUrl)
        }
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _result: MerchantEntity?
        if (_stmt.step()) {
          val _tmpSerialNumberValue: Int
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          _result = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
        } else {
          // No row with that URL: the method returns null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows whose isPopular is exactly 1, mapped the same way as in getAll, so every returned
   * entity has its popular flag true.
   */
  public override suspend fun getPopular(): List<MerchantEntity> {
    val _sql: String = "SELECT * FROM merchant_access WHERE isPopular = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // All 21 columns are still resolved by name, even the isPopular column that the filter
        // fixes.
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _result: MutableList<MerchantEntity> = mutableListOf<MerchantEntity>()
        // An empty list comes back when no row has isPopular set to 1.
        while (_stmt.step()) {
          val _item: MerchantEntity
          val _tmpSerialNumberValue: Int
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          // isPopular is read for each row although the filter already fixes it at 1.
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          // Same constructor order as every other read; keep all six mappings in step when a
          // column is added.
          _item = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows whose isRecommended is exactly 1, in no fixed order, with the getAll mapping.
   */
  public override suspend fun getRecommended(): List<MerchantEntity> {
    val _sql: String = "SELECT * FROM merchant_access WHERE isRecommended = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Columns are resolved by name just as in getAll.
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _result: MutableList<MerchantEntity> = mutableListOf<MerchantEntity>()
        // Each matching row becomes one entity; zero matches give an empty list.
        while (_stmt.step()) {
          val _item: MerchantEntity
          val _tmpSerialNumberValue: Int
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          // The recommended flag read here is always 1 for these rows, so the Boolean is true.
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          _item = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows whose isFeatured is exactly 1; deleteFeatured removes the same set of rows.
   */
  public override suspend fun getFeatured(): List<MerchantEntity> {
    val _sql: String = "SELECT * FROM merchant_access WHERE isFeatured = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Name lookup of all columns, shared with the other reads.
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _result: MutableList<MerchantEntity> = mutableListOf<MerchantEntity>()
        // One entity per row, appended in step order.
        while (_stmt.step()) {
          val _item: MerchantEntity
          val _tmpSerialNumberValue: Int
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          // isFeatured is always 1 for rows this query returns, so the Boolean is true.
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          _item = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns rows whose isFav is exactly 1, which setFavorite sets and deleteFavorites removes.
   */
  public override suspend fun getFavorites(): List<MerchantEntity> {
    val _sql: String = "SELECT * FROM merchant_access WHERE isFav = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Same name-based column lookup as the other reads.
        val _columnIndexOfSerialNumberValue: Int = getColumnIndexOrThrow(_stmt, "s_NO")
        val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
        val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
        val _columnIndexOfButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
        val _columnIndexOfMerchantDesc: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
        val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
        val _columnIndexOfThirdDescription: Int = getColumnIndexOrThrow(_stmt, "desc3")
        val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFav")
        val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
        val _columnIndexOfBannerImageUrl: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
        val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
        val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
        val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
        val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
        val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
        val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
        val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
        val _columnIndexOfIsFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
        val _columnIndexOfIsPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
        val _columnIndexOfIsRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
        val _result: MutableList<MerchantEntity> = mutableListOf<MerchantEntity>()
        // With no favorites the loop body never runs and the list is empty.
        while (_stmt.step()) {
          val _item: MerchantEntity
          val _tmpSerialNumberValue: Int
          _tmpSerialNumberValue = _stmt.getLong(_columnIndexOfSerialNumberValue).toInt()
          val _tmpMerchantId: String
          _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
          val _tmpMerchantName: String?
          if (_stmt.isNull(_columnIndexOfMerchantName)) {
            _tmpMerchantName = null
          } else {
            _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
          }
          val _tmpButtonMerchant: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfButtonMerchant).toInt()
          _tmpButtonMerchant = _tmp != 0
          val _tmpMerchantDesc: String?
          if (_stmt.isNull(_columnIndexOfMerchantDesc)) {
            _tmpMerchantDesc = null
          } else {
            _tmpMerchantDesc = _stmt.getText(_columnIndexOfMerchantDesc)
          }
          val _tmpPrevCashback: String?
          if (_stmt.isNull(_columnIndexOfPrevCashback)) {
            _tmpPrevCashback = null
          } else {
            _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
          }
          val _tmpThirdDescription: String?
          if (_stmt.isNull(_columnIndexOfThirdDescription)) {
            _tmpThirdDescription = null
          } else {
            _tmpThirdDescription = _stmt.getText(_columnIndexOfThirdDescription)
          }
          val _tmpSourceUrl: String?
          if (_stmt.isNull(_columnIndexOfSourceUrl)) {
            _tmpSourceUrl = null
          } else {
            _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
          }
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          // isFav reads as true for each row here because the filter keeps only the value 1.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpBgImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
            _tmpBgImageUrl = null
          } else {
            _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
          }
          val _tmpBannerImageUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerImageUrl)) {
            _tmpBannerImageUrl = null
          } else {
            _tmpBannerImageUrl = _stmt.getText(_columnIndexOfBannerImageUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfLogoImageUrl)) {
            _tmpLogoImageUrl = null
          } else {
            _tmpLogoImageUrl = _stmt.getText(_columnIndexOfLogoImageUrl)
          }
          val _tmpColorLogoImageUrl: String?
          if (_stmt.isNull(_columnIndexOfColorLogoImageUrl)) {
            _tmpColorLogoImageUrl = null
          } else {
            _tmpColorLogoImageUrl = _stmt.getText(_columnIndexOfColorLogoImageUrl)
          }
          val _tmpNoThanksTime: Long
          _tmpNoThanksTime = _stmt.getLong(_columnIndexOfNoThanksTime)
          val _tmpYesTime: Long
          _tmpYesTime = _stmt.getLong(_columnIndexOfYesTime)
          val _tmpNoThanks: String?
          if (_stmt.isNull(_columnIndexOfNoThanks)) {
            _tmpNoThanks = null
          } else {
            _tmpNoThanks = _stmt.getText(_columnIndexOfNoThanks)
          }
          val _tmpYesThanks: String?
          if (_stmt.isNull(_columnIndexOfYesThanks)) {
            _tmpYesThanks = null
          } else {
            _tmpYesThanks = _stmt.getText(_columnIndexOfYesThanks)
          }
          val _tmpIsFeatured: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsFeatured).toInt()
          _tmpIsFeatured = _tmp_2 != 0
          val _tmpPopular: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPopular).toInt()
          _tmpPopular = _tmp_3 != 0
          val _tmpRecommended: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsRecommended).toInt()
          _tmpRecommended = _tmp_4 != 0
          // Same 21-argument constructor call as in getAll.
          _item = MerchantEntity(_tmpSerialNumberValue,_tmpMerchantId,_tmpMerchantName,_tmpButtonMerchant,_tmpMerchantDesc,_tmpPrevCashback,_tmpThirdDescription,_tmpSourceUrl,_tmpIsFavorite,_tmpBgImageUrl,_tmpBannerImageUrl,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpIsFeatured,_tmpPopular,_tmpRecommended)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * count(*) with no GROUP BY always yields exactly one row, so step returns true and the 0 branch
   * does not run for this SQL; the count is column 0, read as Long and narrowed to Int.
   */
  public override suspend fun getCount(): Int {
    val _sql: String = "SELECT count(*) FROM merchant_access"
    // Read-only and outside a transaction, like the other queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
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
   * Writes 1 or 0 to isFav on rows with the given merchant_id. When no row matches, including when
   * merchantId is null, nothing changes and nothing is reported, since the result of step is not
   * used.
   */
  public override suspend fun setFavorite(merchantId: String?, isFav: Boolean) {
    val _sql: String = "UPDATE merchant_access SET isFav = ? WHERE merchant_id = ?"
    // Writable connection inside a transaction, as for every write in this class.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // _argIndex follows the placeholders in the order they appear in the SQL: isFav is first
        // and the id second, the reverse of the parameter order.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, (if (isFav) 1 else 0).toLong())
        _argIndex = 2
        if (merchantId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, merchantId)
        }
        // A single step runs the UPDATE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets yes_thanks and yes_time together in one UPDATE for every row with that merchant_id. A
   * null yesThanks stores NULL, while yesTime is always written; a null merchantId matches no row.
   */
  public override suspend fun setYesThanks(
    merchantId: String?,
    yesThanks: String?,
    yesTime: Long,
  ) {
    val _sql: String = "UPDATE merchant_access SET yes_thanks = ?, yes_time = ? WHERE merchant_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Placeholders in SQL order: the text first, the time second and the id third.
        var _argIndex: Int = 1
        if (yesThanks == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, yesThanks)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, yesTime)
        _argIndex = 3
        if (merchantId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, merchantId)
        }
        // Executes the UPDATE; rows with other ids keep their values.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same shape as setYesThanks but for no_thanks and no_thanks_time, so both columns change
   * together in one statement and a null merchantId changes nothing.
   */
  public override suspend fun setNoThanks(
    merchantId: String?,
    noThanks: String?,
    noThanksTime: Long,
  ) {
    val _sql: String = "UPDATE merchant_access SET no_thanks = ?, no_thanks_time = ? WHERE merchant_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Placeholder order here follows the SQL, not the parameter list, which starts with
        // merchantId.
        var _argIndex: Int = 1
        if (noThanks == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, noThanks)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, noThanksTime)
        _argIndex = 3
        if (merchantId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, merchantId)
        }
        // One step performs the UPDATE; the statement is closed right after in finally.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row, whatever its flags; getCount afterwards gives 0.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM merchant_access"
    // Runs in a transaction on a writable connection, like the other deletes.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only rows whose isFeatured is exactly 1; rows that are popular, recommended or
   * favorite but not featured stay.
   */
  public override suspend fun deleteFeatured(): Unit {
    val _sql: String = "DELETE FROM merchant_access WHERE isFeatured = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Executes the DELETE; how many rows went is not reported.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only rows whose isFav is exactly 1, so rows set to 0 through setFavorite remain.
   */
  public override suspend fun deleteFavorites(): Unit {
    val _sql: String = "DELETE FROM merchant_access WHERE isFav = 1"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: Statement = _connection.prepare(_sql)
      try {
        // Executes the DELETE in one step with no result.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Holds no state; it only reports the converters the DAO needs.
   */
  public companion object {
    /**
     * Empty because every column maps directly to Int, Long, Boolean or String and none needs a
     * custom type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}

/**
 * Room DAO of the core database's `merchant_access` table; [MerchantAccessDao_Impl] is what Room
 * generates from it.
 */
@Dao
interface MerchantAccessDao {
  /**
   * REPLACE lets a row with a conflicting key be swapped for the new one instead of aborting the
   * whole insert.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(list: List<MerchantEntity>)

  /**
   * No ORDER BY, so callers should not rely on the row order.
   */
  @Query("SELECT * FROM merchant_access")
  suspend fun getAll(): List<MerchantEntity>

  /**
   * The :merchantId name must match the parameter name for Room to bind it; a null argument
   * matches no row.
   */
  @Query("SELECT * FROM merchant_access WHERE merchant_id = :merchantId")
  suspend fun getByMerchantId(merchantId: String?): MerchantEntity?

  @Query("SELECT * FROM merchant_access WHERE source_url = :sourceUrl")
  suspend fun getBySourceUrl(sourceUrl: String?): MerchantEntity?

  @Query("SELECT * FROM merchant_access WHERE isPopular = 1")
  suspend fun getPopular(): List<MerchantEntity>

  /**
   * Matches the stored value 1 only, which is what true becomes when written.
   */
  @Query("SELECT * FROM merchant_access WHERE isRecommended = 1")
  suspend fun getRecommended(): List<MerchantEntity>

  /**
   * Same rows that deleteFeatured removes.
   */
  @Query("SELECT * FROM merchant_access WHERE isFeatured = 1")
  suspend fun getFeatured(): List<MerchantEntity>

  /**
   * Same rows that deleteFavorites removes.
   */
  @Query("SELECT * FROM merchant_access WHERE isFav = 1")
  suspend fun getFavorites(): List<MerchantEntity>

  /**
   * Counts all rows regardless of any flag.
   */
  @Query("SELECT count(*) FROM merchant_access")
  suspend fun getCount(): Int

  /**
   * The Boolean isFav is stored as 1 or 0, and merchantId is bound after it because it comes
   * second in the SQL.
   */
  @Query("UPDATE merchant_access SET isFav = :isFav WHERE merchant_id = :merchantId")
  suspend fun setFavorite(merchantId: String?, isFav: Boolean)

  /**
   * Updates the text and the time in one statement so they never change separately.
   */
  @Query("UPDATE merchant_access SET yes_thanks = :yesThanks, yes_time = :yesTime WHERE merchant_id = :merchantId")
  suspend fun setYesThanks(merchantId: String?, yesThanks: String?, yesTime: Long)

  /**
   * Mirrors setYesThanks for the no_thanks pair of columns.
   */
  @Query("UPDATE merchant_access SET no_thanks = :noThanks, no_thanks_time = :noThanksTime WHERE merchant_id = :merchantId")
  suspend fun setNoThanks(merchantId: String?, noThanks: String?, noThanksTime: Long)

  /**
   * Clears the whole table, favorites included.
   */
  @Query("DELETE FROM merchant_access")
  suspend fun deleteAll()

  /**
   * Leaves every row whose isFeatured is not 1.
   */
  @Query("DELETE FROM merchant_access WHERE isFeatured = 1")
  suspend fun deleteFeatured()

  /**
   * Leaves every row whose isFav is not 1.
   */
  @Query("DELETE FROM merchant_access WHERE isFav = 1")
  suspend fun deleteFavorites()
}
