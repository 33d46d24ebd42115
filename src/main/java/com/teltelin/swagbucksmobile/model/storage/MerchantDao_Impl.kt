/*
 * Stores and reads merchant records in the `merchant_access` table through Room, mapping each row
 * to and from a `MerchantData` with 21 columns. Every method hands a block to `performSuspending`,
 * which supplies a database connection and suspends the caller while the block runs. The writes
 * pass read-only false and in-transaction true, so each write either completes fully or is rolled
 * back. The reads pass read-only true with no transaction. Each read resolves column positions by
 * name, steps through the result, and closes its statement in a `finally` block. The insert path
 * goes through one shared adapter, which binds all 21 columns in a fixed order that must match its
 * SQL text.
 */
package com.teltelin.swagbucksmobile.model.storage

import com.teltelin.swagbucksmobile.view.home.home.shop_new.`data`.MerchantData
import kotlin.reflect.KClass
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomDatabase
import androidx.room.EntityInsertAdapter

/**
 * Holds only the `RoomDatabase` handed to the constructor, and every query method runs against
 * that database. The class keeps no cache or other mutable state between calls, so each call sees
 * whatever the table holds at that moment.
 */
public class MerchantDao_Impl(
  private val __db: RoomDatabase,
) : MerchantDao {
  /**
   * Created once per DAO and reused by every `insertMerchant` call. It pairs the INSERT text from
   * `createQuery` with the `bind` routine below. For each entity in the list it is given, the
   * adapter binds that entity's values into the statement and executes it.
   */
  private val __insertAdapterOfMerchantData: EntityInsertAdapter<MerchantData> = object :
      EntityInsertAdapter<MerchantData>() {
    // `OR REPLACE` means that when a new row clashes with an existing row on a unique or primary
    // key constraint, SQLite deletes the old row and writes the new one instead of failing. The 21
    // column names and the 21 `?` placeholders must stay in step with the 1-based indexes used in
    // `bind`. If a column is added here without a matching bind call, its placeholder is left
    // unbound.
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `merchant_access` (`s_NO`,`merchant_id`,`merchant_name`,`isButtonMerchant`,`merchant_desc`,`prevCashback`,`desc3`,`source_url`,`isFav`,`bgImageUrl`,`bannerImageUrl`,`bannerUrl`,`logoImageUrl`,`colorLogoImageUrl`,`no_thanks_time`,`yes_time`,`no_thanks`,`yes_thanks`,`isFeatured`,`isPopular`,`isRecommended`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 21 in the exact order the columns are listed in `createQuery`.
    // Swapping two indexes would write values into the wrong columns without any error, because
    // most of these columns are text. For example, a merchant with a null name and `isFav` true
    // gets NULL at index 3 and 1 at index 9.
    public override fun bind(statement: SQLiteStatement, entity: MerchantData) {
      // `s_NO` is an Int and is widened to Long, because SQLite integer binding takes a Long. The
      // merchant id at index 2 is bound directly as text, with no null branch.
      statement.bindLong(1, entity.s_NO.toLong())
      statement.bindText(2, entity.id)
      val _tmpMerchantName: String? = entity.name
      // Every nullable text field uses this pattern. When the value is null, the code binds SQL
      // NULL through `bindNull`, because `bindText` expects a non-null String. When the value is
      // present, the code binds it as text. The read methods undo this with `isNull` checks, so
      // null values survive a round trip through the table.
      if (_tmpMerchantName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpMerchantName)
      }
      // Booleans are stored as the integers 1 and 0. The read methods turn any nonzero value back
      // into true, so the columns `isButtonMerchant`, `isFav`, `isFeatured`, `isPopular` and
      // `isRecommended` can all be compared with `= 1` in SQL.
      val _tmp: Int = if (entity.isButtonMerchant) 1 else 0
      statement.bindLong(4, _tmp.toLong())
      val _tmpDesc1: String? = entity.desc1
      if (_tmpDesc1 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDesc1)
      }
      val _tmpPrevCashback: String? = entity.prevCashback
      if (_tmpPrevCashback == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpPrevCashback)
      }
      val _tmpDesc3: String? = entity.desc3
      if (_tmpDesc3 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpDesc3)
      }
      val _tmpSourceUrl: String? = entity.source_url
      if (_tmpSourceUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpSourceUrl)
      }
      // The favourite flag is stored here as 1 or 0. `updateFavMerchant`, `deleteFavMerchants` and
      // `getFavMerchants` all rely on this column holding exactly 1 for favourites.
      val _tmp_1: Int = if (entity.isFav) 1 else 0
      statement.bindLong(9, _tmp_1.toLong())
      val _tmpBgImageUrl: String? = entity.bgImageUrl
      if (_tmpBgImageUrl == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpBgImageUrl)
      }
      val _tmpBannerImage: String? = entity.bannerImageUrl
      if (_tmpBannerImage == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpBannerImage)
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
      // The two timestamp-like columns are non-null Longs and are bound as they are, with no
      // conversion. The update methods later overwrite them with whatever `time` value the caller
      // supplies.
      statement.bindLong(15, entity.no_thanks_time)
      statement.bindLong(16, entity.yes_time)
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
      // The last three flags fill indexes 19 to 21, and 21 is the total placeholder count in the
      // INSERT text. `getFeaturedMerchants`, `getPopularMerchants` and `getRecommendedMerchants`
      // select on these stored 1 values.
      val _tmp_2: Int = if (entity.isFeatured) 1 else 0
      statement.bindLong(19, _tmp_2.toLong())
      val _tmp_3: Int = if (entity.isPopular) 1 else 0
      statement.bindLong(20, _tmp_3.toLong())
      val _tmp_4: Int = if (entity.isRecommended) 1 else 0
      statement.bindLong(21, _tmp_4.toLong())
    }
  }

  /**
   * Writes the whole list in one transaction, because the second and third arguments ask for a
   * writable connection inside a transaction. If any row fails, none of the list stays written. An
   * empty list executes no INSERT. If two entries in the list clash on a unique key, the later one
   * replaces the earlier one, through `OR REPLACE`.
   */
  public override suspend fun insertMerchant(products: List<MerchantData>): Unit = performSuspending(__db, false,
      true, { _connection ->
    __insertAdapterOfMerchantData.insert(_connection, products)
  })

  /**
   * Sets the favourite flag of the rows whose `merchant_id` equals `id`, and touches no other
   * column. Nothing is returned, so the caller cannot tell whether a row matched. An id with no
   * row in the table changes nothing and raises no error.
   */
  public override suspend fun updateFavMerchant(id: String?, isFav: Boolean): Unit = performSuspending(__db, false,
      true, { _connection ->
    val _sql: String = "UPDATE merchant_access SET isFav = ? WHERE merchant_id = ?"
    // The statement is prepared on the connection lent by `performSuspending`. The `try`/`finally`
    // below closes it even when a bind or step call throws, and the exception then reaches the
    // transaction, which rolls back.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      val _tmp: Int = if (isFav) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      // A null `id` is bound as SQL NULL. Because `merchant_id = NULL` is never true in SQL, that
      // call updates no rows at all.
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      // A single `step` runs the UPDATE. For a statement that returns no rows, its Boolean result
      // carries nothing useful, so it is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * The parameter order differs from the binding order. `id` is the merchant to match in the WHERE
   * clause. `id1` becomes the new `no_thanks` text, and `time` becomes `no_thanks_time`. For
   * example, ("m1", "x", 1000) runs SET no_thanks='x', no_thanks_time=1000 WHERE merchant_id='m1'.
   */
  public override suspend fun updateMerchantNo(
    id: String?,
    id1: String?,
    time: Long,
  ): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String =
        "UPDATE merchant_access SET no_thanks = ?, no_thanks_time = ? WHERE merchant_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Placeholder 1 is `no_thanks`, filled from `id1`. Passing null clears that column to NULL,
      // which the read methods return as a null `no_thanks`.
      if (id1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id1)
      }
      _argIndex = 2
      // Placeholder 2 is `no_thanks_time`. The value is stored as it is, with no check on its sign
      // or range.
      _stmt.bindLong(_argIndex, time)
      _argIndex = 3
      // Placeholder 3 is the WHERE value. As in `updateFavMerchant`, a null id matches no row, so
      // the call does nothing.
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * This method has the same shape as `updateMerchantNo`, but it writes the pair `yes_thanks` and
   * `yes_time` instead. `id` selects the row, `id1` supplies the text, and `time` supplies the
   * Long. The two "no" columns are left untouched, so both pairs can hold values on the same row
   * at once.
   */
  public override suspend fun updateMerchantYes(
    id: String?,
    id1: String?,
    time: Long,
  ): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String =
        "UPDATE merchant_access SET yes_thanks = ?, yes_time = ? WHERE merchant_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // `id1` fills `yes_thanks` at placeholder 1. A null value stores NULL.
      if (id1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id1)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, time)
      _argIndex = 3
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      // All three placeholders are bound before this `step`. Executing with one of them unbound
      // would leave that placeholder as NULL.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Removes every row from `merchant_access` inside a write transaction. No filters or parameters
   * are involved, and an already empty table is left as it is without error.
   */
  public override suspend fun deleteData(): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM merchant_access"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Deletes only the rows whose flag is stored as 1. Rows written with `isFav` false are stored as
   * 0 and are kept.
   */
  public override suspend fun deleteFavMerchants(): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM merchant_access WHERE isFav = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Deletes the rows flagged `isFeatured = 1`. A row can carry several flags at once, so this can
   * also remove rows that `getPopularMerchants`, `getRecommendedMerchants` or `getFavMerchants`
   * would have returned.
   */
  public override suspend fun deleteFeaturedMerchants(): Unit = performSuspending(__db, false, true, { _connection ->
    val _sql: String = "DELETE FROM merchant_access WHERE isFeatured = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  })

  /**
   * Runs on a read-only connection without a transaction, since the first flag is true and the
   * second false. It returns every row with `isFav = 1`, and an empty list when there are none.
   * There is no ORDER BY, so SQLite gives no guaranteed order.
   */
  public override suspend fun getFavMerchants(): List<MerchantData> = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access WHERE isFav = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name once, before any row is read.
      // `getColumnIndexOrThrow` throws if the result set lacks a column, for example after the
      // table's columns change. Looking up by name means the physical order of the table's columns
      // in `SELECT *` does not matter.
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      // The database column `merchant_desc` maps to the entity field `desc1`, and the variable
      // names follow that field.
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      // Rows are collected into a fresh mutable list. A query that matches nothing leaves the list
      // empty, and the method returns that empty list rather than null.
      val _result: MutableList<MerchantData> = mutableListOf()
      // Each `step` moves to the next row and returns false once the rows run out, which ends the
      // loop. The statement yields one `MerchantData` per row.
      while (_stmt.step()) {
        val _item: MerchantData
        val _tmpSerialNo: Int
        // The serial number is read as a Long and narrowed with `toInt()`, which keeps only the
        // low 32 bits of the stored value.
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        // The merchant id is read as text with no `isNull` check, because it feeds a non-null
        // String in the constructor.
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        // Each nullable text column is checked with `isNull` before it is read. A stored NULL
        // becomes a Kotlin null, which reverses the `bindNull` step in `bind`.
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        // A flag is decoded as true for any nonzero integer. So 0 gives false, while 1 or 5 gives
        // true.
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        // Both timestamp columns are read straight as Longs. They are the values last written by
        // `bind` or by the two update methods.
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        // The 21 values are passed to the constructor by position, in the order serial number, id,
        // name, flags, texts and timestamps. This order must match the order of `MerchantData`'s
        // parameters. A mismatch between two String parameters would compile but would swap their
        // values.
        _item =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
        _result.add(_item)
      }
      // The list is returned as the block's result, and `performSuspending` then hands it back to
      // the suspended caller.
      _result
    } finally {
      // The statement is closed after the list has been built. It is also closed if reading a row
      // throws, so the connection is not left holding an open statement.
      _stmt.close()
    }
  })

  /**
   * Returns every row in the table, with the same per-row mapping as `getFavMerchants` and no
   * filter. The result can be as large as the whole table, and an empty table gives an empty list.
   */
  public override suspend fun getAllMerchants(): List<MerchantData> = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      val _result: MutableList<MerchantData> = mutableListOf()
      // One loop pass builds one entity. A row count of N gives a list of size N, in whatever
      // order SQLite returns the rows.
      while (_stmt.step()) {
        val _item: MerchantData
        val _tmpSerialNo: Int
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        _item =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Returns the rows where `isFeatured` is stored as 1, which are the same rows
   * `deleteFeaturedMerchants` would remove. Every other step of the mapping is identical to
   * `getAllMerchants`.
   */
  public override suspend fun getFeaturedMerchants(): List<MerchantData> = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access WHERE isFeatured = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      val _result: MutableList<MerchantData> = mutableListOf()
      while (_stmt.step()) {
        val _item: MerchantData
        val _tmpSerialNo: Int
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        _item =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Filters on `isRecommended = 1`. No write method in this class changes this flag, so only a new
   * insert, which replaces a clashing row, can change which rows match.
   */
  public override suspend fun getRecommendedMerchants(): List<MerchantData> = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access WHERE isRecommended = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      val _result: MutableList<MerchantData> = mutableListOf()
      while (_stmt.step()) {
        val _item: MerchantData
        val _tmpSerialNo: Int
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        _item =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Filters on `isPopular = 1`. Like the recommended flag, this column only changes when
   * `insertMerchant` writes or replaces a row.
   */
  public override suspend fun getPopularMerchants(): List<MerchantData> = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access WHERE isPopular = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      val _result: MutableList<MerchantData> = mutableListOf()
      while (_stmt.step()) {
        val _item: MerchantData
        val _tmpSerialNo: Int
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        _item =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Looks up one merchant by `source_url` and returns null when no row matches. If several rows
   * share the same URL, only the first row stepped is returned, and the rest are ignored.
   */
  public override suspend fun getMerchantInfo(url: String?): MerchantData? = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access WHERE source_url = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The single placeholder is bound before the statement is stepped. A null url binds NULL,
      // and `source_url = NULL` matches nothing, so the method returns null.
      if (url == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, url)
      }
      // Column indexes come from the prepared statement's column names, so looking them up after
      // binding does not change them.
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      // `step` is called once, not in a loop. When it returns true there is a row to map. When it
      // returns false the result is null.
      val _result: MerchantData?
      if (_stmt.step()) {
        val _tmpSerialNo: Int
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        _result =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
      } else {
        // This is the branch for when no row matches the query. Callers receive null instead of an
        // exception.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * This is the same single-row lookup as `getMerchantInfo`, keyed on `merchant_id` instead of the
   * URL. It returns the first matching row, or null when none matches or when `id` is null.
   */
  public override suspend fun getMerchantInfoById(id: String?): MerchantData? = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT * FROM merchant_access WHERE merchant_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // A null `id` binds SQL NULL, which never equals a stored id, so the result is null.
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      val _columnIndexOfSerialNo: Int = getColumnIndexOrThrow(_stmt, "s_NO")
      val _columnIndexOfMerchantId: Int = getColumnIndexOrThrow(_stmt, "merchant_id")
      val _columnIndexOfMerchantName: Int = getColumnIndexOrThrow(_stmt, "merchant_name")
      val _columnIndexOfIsButtonMerchant: Int = getColumnIndexOrThrow(_stmt, "isButtonMerchant")
      val _columnIndexOfDesc1: Int = getColumnIndexOrThrow(_stmt, "merchant_desc")
      val _columnIndexOfPrevCashback: Int = getColumnIndexOrThrow(_stmt, "prevCashback")
      val _columnIndexOfDesc3: Int = getColumnIndexOrThrow(_stmt, "desc3")
      val _columnIndexOfSourceUrl: Int = getColumnIndexOrThrow(_stmt, "source_url")
      val _columnIndexOfFav: Int = getColumnIndexOrThrow(_stmt, "isFav")
      val _columnIndexOfBgImageUrl: Int = getColumnIndexOrThrow(_stmt, "bgImageUrl")
      val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImageUrl")
      val _columnIndexOfBannerUrl: Int = getColumnIndexOrThrow(_stmt, "bannerUrl")
      val _columnIndexOfLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "logoImageUrl")
      val _columnIndexOfColorLogoImageUrl: Int = getColumnIndexOrThrow(_stmt, "colorLogoImageUrl")
      val _columnIndexOfNoThanksTime: Int = getColumnIndexOrThrow(_stmt, "no_thanks_time")
      val _columnIndexOfYesTime: Int = getColumnIndexOrThrow(_stmt, "yes_time")
      val _columnIndexOfNoThanks: Int = getColumnIndexOrThrow(_stmt, "no_thanks")
      val _columnIndexOfYesThanks: Int = getColumnIndexOrThrow(_stmt, "yes_thanks")
      val _columnIndexOfFeatured: Int = getColumnIndexOrThrow(_stmt, "isFeatured")
      val _columnIndexOfPopular: Int = getColumnIndexOrThrow(_stmt, "isPopular")
      val _columnIndexOfRecommended: Int = getColumnIndexOrThrow(_stmt, "isRecommended")
      // Only the first row is read. When the id is unique in the table, that row is the only
      // possible match.
      val _result: MerchantData?
      if (_stmt.step()) {
        val _tmpSerialNo: Int
        _tmpSerialNo = _stmt.getLong(_columnIndexOfSerialNo).toInt()
        val _tmpMerchantId: String
        _tmpMerchantId = _stmt.getText(_columnIndexOfMerchantId)
        val _tmpMerchantName: String?
        if (_stmt.isNull(_columnIndexOfMerchantName)) {
          _tmpMerchantName = null
        } else {
          _tmpMerchantName = _stmt.getText(_columnIndexOfMerchantName)
        }
        val _tmpIsButtonMerchant: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsButtonMerchant).toInt()
        _tmpIsButtonMerchant = _tmp != 0
        val _tmpDesc1: String?
        if (_stmt.isNull(_columnIndexOfDesc1)) {
          _tmpDesc1 = null
        } else {
          _tmpDesc1 = _stmt.getText(_columnIndexOfDesc1)
        }
        val _tmpPrevCashback: String?
        if (_stmt.isNull(_columnIndexOfPrevCashback)) {
          _tmpPrevCashback = null
        } else {
          _tmpPrevCashback = _stmt.getText(_columnIndexOfPrevCashback)
        }
        val _tmpDesc3: String?
        if (_stmt.isNull(_columnIndexOfDesc3)) {
          _tmpDesc3 = null
        } else {
          _tmpDesc3 = _stmt.getText(_columnIndexOfDesc3)
        }
        val _tmpSourceUrl: String?
        if (_stmt.isNull(_columnIndexOfSourceUrl)) {
          _tmpSourceUrl = null
        } else {
          _tmpSourceUrl = _stmt.getText(_columnIndexOfSourceUrl)
        }
        val _tmpFav: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfFav).toInt()
        _tmpFav = _tmp_1 != 0
        val _tmpBgImageUrl: String?
        if (_stmt.isNull(_columnIndexOfBgImageUrl)) {
          _tmpBgImageUrl = null
        } else {
          _tmpBgImageUrl = _stmt.getText(_columnIndexOfBgImageUrl)
        }
        val _tmpBannerImage: String?
        if (_stmt.isNull(_columnIndexOfBannerImage)) {
          _tmpBannerImage = null
        } else {
          _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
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
        val _tmpFeatured: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfFeatured).toInt()
        _tmpFeatured = _tmp_2 != 0
        val _tmpPopular: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfPopular).toInt()
        _tmpPopular = _tmp_3 != 0
        val _tmpRecommended: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfRecommended).toInt()
        _tmpRecommended = _tmp_4 != 0
        _result =
            MerchantData(_tmpSerialNo,_tmpMerchantId,_tmpMerchantName,_tmpIsButtonMerchant,_tmpDesc1,_tmpPrevCashback,_tmpDesc3,_tmpSourceUrl,_tmpFav,_tmpBgImageUrl,_tmpBannerImage,_tmpBannerUrl,_tmpLogoImageUrl,_tmpColorLogoImageUrl,_tmpNoThanksTime,_tmpYesTime,_tmpNoThanks,_tmpYesThanks,_tmpFeatured,_tmpPopular,_tmpRecommended)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Returns the table's row count as an Int, not a Boolean. An empty table gives 0, and a table
   * with three rows gives 3, so a caller tests the result against 0.
   */
  public override suspend fun isTableEmpty(): Int = performSuspending(__db, true, false, { _connection ->
    val _sql: String = "SELECT count(*) FROM merchant_access"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // `count(*)` returns one row even for an empty table. The else branch falls back to 0 if no
      // row comes back.
      if (_stmt.step()) {
        val _tmp: Int
        // The count sits in result column 0, the only column of this query. It is read as a Long
        // and narrowed to Int.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  })

  /**
   * Lists the type converter classes this DAO needs, which Room uses when the DAO is set up.
   */
  public companion object {
    // The list is empty because every column maps to an Int, Long, Boolean or String, and the code
    // converts those directly with no converter class.
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
