/*
 * Stores, deletes and reads top-deals records in the `top_deals` table of a Room database. Writes
 * go through two adapters built once in init. The first is an insert-or-replace statement whose 13
 * parameters are filled from the record, with the categories list turned into text by the shared
 * Converters. The second is TopDealsDeleteAdapter, which matches rows by id. Writes run through
 * performSuspending as non-read-only work inside a transaction, and the read runs read-only
 * without one. Reading maps each row back through the same Converters, so the text written by
 * fromTopDealsCategory has to be something toTopDealsCategory can read back.
 */
package com.teltelin.swagbucksmobile.model.storage

import com.teltelin.swagbucksmobile.model.repository.model.response.CategoriesTopModel
import com.teltelin.swagbucksmobile.utils.db.Converters
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import unnamed.TopDealsShoppingResult as TopDealsData

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "NAME_SHADOWING",
    "REDUNDANT_PROJECTION",
)
/**
 * Takes the RoomDatabase that supplies the connection for every call; all three DAO methods
 * suspend rather than block.
 */
public class TopDealsDao_Impl(
    __db: RoomDatabase,
) : TopDealsDao {
    private val __db: RoomDatabase

    /**
     * Built once and reused for every updateResponse call; its SQL lists the 13 columns in the
     * order that bind fills positions 1 to 13.
     */
    private val __insertAdapterOfTopDealsData: EntityInsertAdapter<TopDealsData>

    /**
     * One Converters instance serves both the write path (fromTopDealsCategory) and the read path
     * (toTopDealsCategory), so both directions use the same conversion of the categories list.
     */
    private val __converters: Converters = Converters()

    /**
     * Deletes by the record's id only; the other fields of the record passed to deleteData are
     * never consulted.
     */
    private val __deleteAdapterOfTopDealsData: EntityDeleteOrUpdateAdapter<TopDealsData>
    init {
        this.__db = __db
        this.__insertAdapterOfTopDealsData = object : EntityInsertAdapter<TopDealsData>() {
            // OR REPLACE means a row that clashes with a stored one on a uniqueness constraint
            // replaces it instead of raising an error.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `top_deals` (`id`,`weeklyAdUrl`,`detailsLink`,`points`,`origPoints`,`isFlatPayout`,`showUpTo`,`spendBonus`,`spendAmount`,`seeAllLink`,`title`,`bonusDetails`,`categories`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: TopDealsData) {
                // id is an Int widened to Long, so it always fits; getTopDealsResults narrows it
                // back with toInt.
                statement.bindLong(1, entity.id.toLong())
                // Each nullable text field follows one pattern: null becomes SQL NULL at its
                // position, otherwise the string is bound as text. The positions must keep
                // matching the column order in createQuery.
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
                val _tmpCategories: List<CategoriesTopModel>? = entity.categories
                // The categories list is stored as a single text column; whatever
                // fromTopDealsCategory returns, including for a null list, decides between NULL
                // and text at position 13.
                val _tmp: String? = this@TopDealsDao_Impl.__converters.fromTopDealsCategory(_tmpCategories)
                if (_tmp == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmp)
                }
            }
        }
        this.__deleteAdapterOfTopDealsData = TopDealsDeleteAdapter()
    }

    /**
     * Serves both for new records and for overwriting, because it executes INSERT OR REPLACE
     * inside a write transaction rather than a plain UPDATE.
     */
    public override suspend fun updateResponse(topDeals: TopDealsData): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfTopDealsData.insert(_connection, topDeals)
    }

    /**
     * Runs the delete by id inside a write transaction. The row count from handle is not returned,
     * so an id that matches no row leaves the table unchanged without any signal to the caller.
     */
    public override suspend fun deleteData(topDeals: TopDealsData): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfTopDealsData.handle(_connection, topDeals)
    }

    public override suspend fun getTopDealsResults(): List<TopDealsData> {
        // Reads the whole table with no WHERE or ORDER BY, so rows come back in whatever order
        // SQLite yields; an empty table gives an empty list.
        val _sql: String = "SELECT * FROM top_deals"
        // The flags mark this work as read-only and run it without a transaction, unlike the two
        // writes above.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the prepared statement even when a column lookup or a
            // converter call throws.
            try {
                // Column positions are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws if any of these 13 names is missing, so a
                // mismatched schema fails here rather than partway through a row.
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
                val _result: MutableList<TopDealsData> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TopDealsData
                    val _tmpId: Int
                    // Read as Long and narrowed with toInt, which keeps only the low 32 bits: a
                    // stored 4294967297 would come back as 1.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    // Each nullable text column is checked with isNull first, so SQL NULL becomes
                    // Kotlin null instead of being read as text.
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
                    val _tmpCategories: List<CategoriesTopModel>?
                    val _tmp: String?
                    if (_stmt.isNull(_columnIndexOfCategories)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(_columnIndexOfCategories)
                    }
                    // The raw text, or null, goes to toTopDealsCategory, the counterpart of the
                    // converter used when writing.
                    _tmpCategories = __converters.toTopDealsCategory(_tmp)
                    // Arguments are passed by position, in the same order as the columns in the
                    // insert SQL.
                    _item = TopDealsData(_tmpId,_tmpWeeklyAdUrl,_tmpDetailsLink,_tmpPoints,_tmpOrigPoints,_tmpIsFlatPayout,_tmpShowUpTo,_tmpSpendBonus,_tmpSpendAmount,_tmpSeeAllLink,_tmpTitle,_tmpBonusDetails,_tmpCategories)
                    _result.add(_item)
                }
                // The list is the lambda's value and so becomes the result that performSuspending
                // returns.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Reports no converter classes that must be supplied from outside; the Converters used
         * here is created directly in __converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
