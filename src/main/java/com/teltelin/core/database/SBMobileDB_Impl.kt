/*
 * Builds and checks the on-disk schema of a Room database with seven tables, and hands out one DAO
 * per table that is built lazily. When the database opens, Room calls createOpenDelegate. Its
 * delegate runs createAllTables on a fresh file, compares each table on disk with the expected
 * layout in onValidateSchema, and starts change tracking in onOpen. The same seven table names
 * appear in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding, renaming or removing a table means editing all five. Each public
 * getter returns the value of a Lazy field, which is built on first use by a companion factory
 * that receives this database.
 */
package com.teltelin.core.database

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import unnamed.GameOffersRankDao
import unnamed.GameOffersRankDaoImpl
import kotlin.lazy
import kotlin.Lazy
import unnamed.MerchantAccessDao
import unnamed.MerchantAccessDao_Impl
import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomOpenDelegate
import unnamed.PageVisitDao
import unnamed.PageVisitDaoImpl
import unnamed.PushAlertDao
import unnamed.PushAlertDaoImpl
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import unnamed.SearchAutocompleteDao
import unnamed.SearchAutocompleteDaoImpl
import androidx.sqlite.execSQL
import unnamed.SwagUpDao
import unnamed.SwagUpDaoImpl
import androidx.room.util.TableInfo
import unnamed.TopDealsDao
import unnamed.TopDealsDaoImpl

/**
 * Fills in the abstract hooks of SBMobileDB that Room calls to create, validate, clear and track
 * the schema. The DAO getters that SBMobileDB declares are answered through the Lazy fields below.
 */
public class SBMobileDB_Impl : SBMobileDB() {
  /**
   * The DAO is built from this database the first time value is read, which getMerchantDao does,
   * and the same instance is reused afterwards. Kotlin's default lazy is synchronized, so threads
   * that race on the first read still share one instance.
   */
  @JvmField
  public val merchantAccessDao: Lazy<MerchantAccessDao> =
      lazy { createMerchantAccessDao(this) }

  /**
   * Read through getOfferDao, so that getter returns the search autocomplete DAO despite its name.
   */
  @JvmField
  public val searchAutocompleteDao: Lazy<SearchAutocompleteDao> =
      lazy { createSearchAutocompleteDao(this) }

  /**
   * Read through getSurveyDao, which therefore returns the push alert DAO.
   */
  @JvmField
  public val pushAlertDao: Lazy<PushAlertDao> = lazy {
      createPushAlertDao(this) }

  /**
   * Read through getSwagUpDao and built on the first call, like the other Lazy fields.
   */
  @JvmField
  public val swagUpDao: Lazy<SwagUpDao> = lazy { createSwagUpDao(this) }

  /**
   * Read through getMerchantOfferDao, which therefore returns the game offers rank DAO.
   */
  @JvmField
  public val gameOffersRankDao: Lazy<GameOffersRankDao> =
      lazy { createGameOffersRankDao(this) }

  /**
   * Read through getRewardDao, which therefore returns the page visit DAO.
   */
  @JvmField
  public val pageVisitDao: Lazy<PageVisitDao> =
      lazy { createPageVisitDao(this) }

  /**
   * Read through getWalletDao, which therefore returns the top deals DAO.
   */
  @JvmField
  public val topDealsDao: Lazy<TopDealsDao> =
      lazy { createTopDealsDao(this) }

  /**
   * Returns a fresh delegate whose methods Room invokes at each stage of opening: creation, pre-
   * and post-migration, validation and open.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version. The first string must stay equal to the hash
    // inserted into room_master_table in createAllTables, because Room compares the stored value
    // with it on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(27,
        "63d3c9e8ab09e6996c2c420623a73cf9", "9796e52a48accb083cf43f7b7266a737") {
      // Each statement uses IF NOT EXISTS, so running this against a file that already has some of
      // the tables does not fail. Column names, types and NOT NULL flags here must match
      // onValidateSchema exactly, or the next open reports a mismatch.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The key is merchant_id alone. s_NO is NOT NULL but is not part of the key, so two rows
        // may share an s_NO value but not a merchant_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `merchant_access` (`s_NO` INTEGER NOT NULL, `merchant_id` TEXT NOT NULL, `merchant_name` TEXT, `isButtonMerchant` INTEGER NOT NULL, `merchant_desc` TEXT, `prevCashback` TEXT, `desc3` TEXT, `source_url` TEXT, `isFav` INTEGER NOT NULL, `bgImageUrl` TEXT, `bannerImageUrl` TEXT, `bannerUrl` TEXT, `logoImageUrl` TEXT, `colorLogoImageUrl` TEXT, `no_thanks_time` INTEGER NOT NULL, `yes_time` INTEGER NOT NULL, `no_thanks` TEXT, `yes_thanks` TEXT, `isFeatured` INTEGER NOT NULL, `isPopular` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, PRIMARY KEY(`merchant_id`))")
        // row_id is AUTOINCREMENT, so SQLite assigns increasing ids, and create_time must always
        // be given because it is NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Search_autocomplete_table` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `create_time` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push_alert` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `deeplinkUrl` TEXT, `swagcode_alert_type` INTEGER NOT NULL, `date` TEXT, `member_id` TEXT NOT NULL)")
        // Every column except roomId accepts NULL, including swag_up_id. roomId is the sole
        // AUTOINCREMENT key even though it is declared last.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swag_up` (`swag_up_id` INTEGER, `expires` INTEGER, `amount` TEXT, `terms` TEXT, `buttonCallText` TEXT, `swagUpType` TEXT, `tag` TEXT, `callToActionUrl` TEXT, `status` TEXT, `activityCompletions` INTEGER, `bonusCopy` TEXT, `category` TEXT, `hasMinCompletions` INTEGER, `longDescription` TEXT, `minActivityCompletions` INTEGER, `priority` INTEGER, `subtitlePending` TEXT, `timeRemaining` TEXT, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Composite key: ("home", "a") and ("home", "b") are separate rows, and only an identical
        // pair of pageName and extra collides.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_visit_tracker` (`pageName` TEXT NOT NULL, `extra` TEXT NOT NULL, `visitCount` INTEGER NOT NULL, PRIMARY KEY(`pageName`, `extra`))")
        // offerGroupId is a plain key without AUTOINCREMENT, so each row needs an id from the
        // caller, and a second row with the same id conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `game_offers_rank` (`offerGroupId` INTEGER NOT NULL, `isGameOffer` INTEGER NOT NULL, `newRank` INTEGER NOT NULL, `oldRank` INTEGER NOT NULL, `placementTypeId` INTEGER NOT NULL, `snapshotDate` INTEGER NOT NULL, PRIMARY KEY(`offerGroupId`))")
        // id is the key without AUTOINCREMENT, so the caller supplies it. Every other column is
        // nullable TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `top_deals` (`id` INTEGER NOT NULL, `weeklyAdUrl` TEXT, `detailsLink` TEXT, `points` TEXT, `origPoints` TEXT, `isFlatPayout` TEXT, `showUpTo` TEXT, `spendBonus` TEXT, `spendAmount` TEXT, `seeAllLink` TEXT, `title` TEXT, `bonusDetails` TEXT, `categories` TEXT, PRIMARY KEY(`id`))")
        // Room's bookkeeping table, which holds the identity hash read back on later opens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running this again overwrites
        // the hash instead of adding a row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63d3c9e8ab09e6996c2c420623a73cf9')")
      }

      // Drops only the seven data tables. room_master_table is left in place. IF EXISTS keeps this
      // from failing when a table is already gone.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `merchant_access`")
        connection.execSQL("DROP TABLE IF EXISTS `Search_autocomplete_table`")
        connection.execSQL("DROP TABLE IF EXISTS `push_alert`")
        connection.execSQL("DROP TABLE IF EXISTS `swag_up`")
        connection.execSQL("DROP TABLE IF EXISTS `page_visit_tracker`")
        connection.execSQL("DROP TABLE IF EXISTS `game_offers_rank`")
        connection.execSQL("DROP TABLE IF EXISTS `top_deals`")
      }

      // No extra setup after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Sets up change tracking on this connection, so that observers registered through the
      // invalidation tracker hear about writes to the seven tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // No work is needed once migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Runs before any migration step and removes full-text-search sync triggers through Room's
      // helper, so that migrations do not run against leftover triggers.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so a failure message
      // names only one table even if several differ.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMerchantAccess: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // The Column arguments are name, type affinity, notNull, primary-key position (0 means not
        // in the key), default value and created-from. For example, s_NO has notNull true but
        // position 0, while merchant_id has position 1 as the sole key.
        _columnsMerchantAccess.put("s_NO", TableInfo.Column("s_NO", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("merchant_id", TableInfo.Column("merchant_id", "TEXT", true, 1, null, 1))
        _columnsMerchantAccess.put("merchant_name", TableInfo.Column("merchant_name", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("isButtonMerchant", TableInfo.Column("isButtonMerchant", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("merchant_desc", TableInfo.Column("merchant_desc", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("prevCashback", TableInfo.Column("prevCashback", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("desc3", TableInfo.Column("desc3", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("source_url", TableInfo.Column("source_url", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("isFav", TableInfo.Column("isFav", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("bgImageUrl", TableInfo.Column("bgImageUrl", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("bannerImageUrl", TableInfo.Column("bannerImageUrl", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("bannerUrl", TableInfo.Column("bannerUrl", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("logoImageUrl", TableInfo.Column("logoImageUrl", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("colorLogoImageUrl", TableInfo.Column("colorLogoImageUrl", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("no_thanks_time", TableInfo.Column("no_thanks_time", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("yes_time", TableInfo.Column("yes_time", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("no_thanks", TableInfo.Column("no_thanks", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("yes_thanks", TableInfo.Column("yes_thanks", "TEXT", false, 0, null, 1))
        _columnsMerchantAccess.put("isFeatured", TableInfo.Column("isFeatured", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("isPopular", TableInfo.Column("isPopular", "INTEGER", true, 0, null, 1))
        _columnsMerchantAccess.put("isRecommended", TableInfo.Column("isRecommended", "INTEGER", true, 0, null, 1))
        val _foreignKeysMerchantAccess: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesMerchantAccess: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoMerchantAccess: TableInfo = TableInfo("merchant_access", _columnsMerchantAccess,
            _foreignKeysMerchantAccess, _indicesMerchantAccess)
        // Reads the layout of the table as it actually exists on this connection, for comparison
        // with the expected layout built above.
        val _existingMerchantAccess: TableInfo = TableInfo.read(connection, "merchant_access")
        // Comparison goes through TableInfo equality, so column order in the map does not matter
        // but names, types, nullability and key positions do.
        if (!_infoMerchantAccess.equals(_existingMerchantAccess)) {
          // trimMargin strips everything up to each "|", so the text reads "merchant_access(entity
          // class).", then " Expected:" with the expected layout, a blank line, then " Found:"
          // with the layout on disk.
          return RoomOpenDelegate.ValidationResult(false, """
              |merchant_access(com.teltelin.core.database.entity.MerchantEntity).
              | Expected:
              |""".trimMargin() + _infoMerchantAccess + """
              |
              | Found:
              |""".trimMargin() + _existingMerchantAccess)
        }
        val _columnsSearchAutocompleteTable: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // notNull is true and the key position is 1, matching INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL in createAllTables.
        _columnsSearchAutocompleteTable.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsSearchAutocompleteTable.put("keyword", TableInfo.Column("keyword", "TEXT", false, 0, null, 1))
        _columnsSearchAutocompleteTable.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0,
            null, 1))
        val _foreignKeysSearchAutocompleteTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSearchAutocompleteTable: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSearchAutocompleteTable: TableInfo = TableInfo("Search_autocomplete_table",
            _columnsSearchAutocompleteTable, _foreignKeysSearchAutocompleteTable,
            _indicesSearchAutocompleteTable)
        val _existingSearchAutocompleteTable: TableInfo = TableInfo.read(connection,
            "Search_autocomplete_table")
        if (!_infoSearchAutocompleteTable.equals(_existingSearchAutocompleteTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Search_autocomplete_table(com.teltelin.core.database.entity.SearchAutocompleteEntity).
              | Expected:
              |""".trimMargin() + _infoSearchAutocompleteTable + """
              |
              | Found:
              |""".trimMargin() + _existingSearchAutocompleteTable)
        }
        val _columnsPushAlert: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // Mirrors the row_id definition of Search_autocomplete_table: sole key at position 1 and
        // not null.
        _columnsPushAlert.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null, 1))
        _columnsPushAlert.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsPushAlert.put("message", TableInfo.Column("message", "TEXT", false, 0, null, 1))
        _columnsPushAlert.put("deeplinkUrl", TableInfo.Column("deeplinkUrl", "TEXT", false, 0, null, 1))
        _columnsPushAlert.put("swagcode_alert_type", TableInfo.Column("swagcode_alert_type", "INTEGER", true,
            0, null, 1))
        _columnsPushAlert.put("date", TableInfo.Column("date", "TEXT", false, 0, null, 1))
        // member_id is the only required TEXT column in push_alert, matching TEXT NOT NULL in the
        // CREATE statement.
        _columnsPushAlert.put("member_id", TableInfo.Column("member_id", "TEXT", true, 0, null, 1))
        val _foreignKeysPushAlert: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPushAlert: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoPushAlert: TableInfo = TableInfo("push_alert", _columnsPushAlert, _foreignKeysPushAlert,
            _indicesPushAlert)
        val _existingPushAlert: TableInfo = TableInfo.read(connection, "push_alert")
        if (!_infoPushAlert.equals(_existingPushAlert)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |push_alert(com.teltelin.core.database.entity.PushAlertEntity).
              | Expected:
              |""".trimMargin() + _infoPushAlert + """
              |
              | Found:
              |""".trimMargin() + _existingPushAlert)
        }
        val _columnsSwagUp: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // notNull is false and the position is 0, because swag_up_id is an ordinary nullable
        // column and not the key.
        _columnsSwagUp.put("swag_up_id", TableInfo.Column("swag_up_id", "INTEGER", false, 0, null, 1))
        _columnsSwagUp.put("expires", TableInfo.Column("expires", "INTEGER", false, 0, null, 1))
        _columnsSwagUp.put("amount", TableInfo.Column("amount", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("terms", TableInfo.Column("terms", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("buttonCallText", TableInfo.Column("buttonCallText", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("swagUpType", TableInfo.Column("swagUpType", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("callToActionUrl", TableInfo.Column("callToActionUrl", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("status", TableInfo.Column("status", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("activityCompletions", TableInfo.Column("activityCompletions", "INTEGER", false, 0,
            null, 1))
        _columnsSwagUp.put("bonusCopy", TableInfo.Column("bonusCopy", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("category", TableInfo.Column("category", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("hasMinCompletions", TableInfo.Column("hasMinCompletions", "INTEGER", false, 0, null,
            1))
        _columnsSwagUp.put("longDescription", TableInfo.Column("longDescription", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("minActivityCompletions", TableInfo.Column("minActivityCompletions", "INTEGER",
            false, 0, null, 1))
        _columnsSwagUp.put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null, 1))
        _columnsSwagUp.put("subtitlePending", TableInfo.Column("subtitlePending", "TEXT", false, 0, null, 1))
        _columnsSwagUp.put("timeRemaining", TableInfo.Column("timeRemaining", "TEXT", false, 0, null, 1))
        // Position 1 marks roomId as the sole key. Its place at the end of the map has no effect
        // on the comparison.
        _columnsSwagUp.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 1, null, 1))
        val _foreignKeysSwagUp: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSwagUp: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoSwagUp: TableInfo = TableInfo("swag_up", _columnsSwagUp, _foreignKeysSwagUp, _indicesSwagUp)
        val _existingSwagUp: TableInfo = TableInfo.read(connection, "swag_up")
        if (!_infoSwagUp.equals(_existingSwagUp)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |swag_up(com.teltelin.core.database.entity.SwagUpEntity).
              | Expected:
              |""".trimMargin() + _infoSwagUp + """
              |
              | Found:
              |""".trimMargin() + _existingSwagUp)
        }
        val _columnsPageVisitTracker: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // Positions 1 and 2 follow the column order in PRIMARY KEY(`pageName`, `extra`). Swapping
        // them here without changing the CREATE statement fails validation.
        _columnsPageVisitTracker.put("pageName", TableInfo.Column("pageName", "TEXT", true, 1, null, 1))
        _columnsPageVisitTracker.put("extra", TableInfo.Column("extra", "TEXT", true, 2, null, 1))
        _columnsPageVisitTracker.put("visitCount", TableInfo.Column("visitCount", "INTEGER", true, 0, null, 1))
        val _foreignKeysPageVisitTracker: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPageVisitTracker: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoPageVisitTracker: TableInfo = TableInfo("page_visit_tracker", _columnsPageVisitTracker,
            _foreignKeysPageVisitTracker, _indicesPageVisitTracker)
        val _existingPageVisitTracker: TableInfo = TableInfo.read(connection, "page_visit_tracker")
        if (!_infoPageVisitTracker.equals(_existingPageVisitTracker)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |page_visit_tracker(com.teltelin.core.database.entity.PageVisitEntity).
              | Expected:
              |""".trimMargin() + _infoPageVisitTracker + """
              |
              | Found:
              |""".trimMargin() + _existingPageVisitTracker)
        }
        val _columnsGameOffersRank: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // Sole key at position 1. Every column of game_offers_rank is NOT NULL, so all six have
        // notNull set to true.
        _columnsGameOffersRank.put("offerGroupId", TableInfo.Column("offerGroupId", "INTEGER", true, 1, null, 1))
        _columnsGameOffersRank.put("isGameOffer", TableInfo.Column("isGameOffer", "INTEGER", true, 0, null, 1))
        _columnsGameOffersRank.put("newRank", TableInfo.Column("newRank", "INTEGER", true, 0, null, 1))
        _columnsGameOffersRank.put("oldRank", TableInfo.Column("oldRank", "INTEGER", true, 0, null, 1))
        _columnsGameOffersRank.put("placementTypeId", TableInfo.Column("placementTypeId", "INTEGER", true, 0,
            null, 1))
        _columnsGameOffersRank.put("snapshotDate", TableInfo.Column("snapshotDate", "INTEGER", true, 0, null, 1))
        val _foreignKeysGameOffersRank: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesGameOffersRank: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoGameOffersRank: TableInfo = TableInfo("game_offers_rank", _columnsGameOffersRank,
            _foreignKeysGameOffersRank, _indicesGameOffersRank)
        val _existingGameOffersRank: TableInfo = TableInfo.read(connection, "game_offers_rank")
        if (!_infoGameOffersRank.equals(_existingGameOffersRank)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |game_offers_rank(com.teltelin.core.database.entity.GameOffersRankEntity).
              | Expected:
              |""".trimMargin() + _infoGameOffersRank + """
              |
              | Found:
              |""".trimMargin() + _existingGameOffersRank)
        }
        val _columnsTopDeals: MutableMap<String, TableInfo.Column> = mutableMapOf<String, TableInfo.Column>()
        // id is the sole key at position 1. All twelve other top_deals columns are nullable TEXT.
        _columnsTopDeals.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsTopDeals.put("weeklyAdUrl", TableInfo.Column("weeklyAdUrl", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("detailsLink", TableInfo.Column("detailsLink", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("points", TableInfo.Column("points", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("origPoints", TableInfo.Column("origPoints", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("isFlatPayout", TableInfo.Column("isFlatPayout", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("showUpTo", TableInfo.Column("showUpTo", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("spendBonus", TableInfo.Column("spendBonus", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("spendAmount", TableInfo.Column("spendAmount", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("seeAllLink", TableInfo.Column("seeAllLink", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("bonusDetails", TableInfo.Column("bonusDetails", "TEXT", false, 0, null, 1))
        _columnsTopDeals.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, 1))
        val _foreignKeysTopDeals: MutableSet<TableInfo.ForeignKey> = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesTopDeals: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoTopDeals: TableInfo = TableInfo("top_deals", _columnsTopDeals, _foreignKeysTopDeals,
            _indicesTopDeals)
        val _existingTopDeals: TableInfo = TableInfo.read(connection, "top_deals")
        if (!_infoTopDeals.equals(_existingTopDeals)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |top_deals(com.teltelin.core.database.entity.TopDealsEntity).
              | Expected:
              |""".trimMargin() + _infoTopDeals + """
              |
              | Found:
              |""".trimMargin() + _existingTopDeals)
        }
        // Reached only after all seven tables have compared equal, so a null message means full
        // success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // A new delegate object is built on every call and holds no state of its own.
    return _openDelegate
  }

  /**
   * The two empty maps mean that no shadow tables and no views are tracked. The names must match
   * the created table names exactly, including the capital S in Search_autocomplete_table.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf<String, String>(),
      mutableMapOf<String, MutableSet<String>>(), "merchant_access", "Search_autocomplete_table",
      "push_alert", "swag_up", "page_visit_tracker", "game_offers_rank", "top_deals")

  /**
   * Declares no automatic migrations. The spec map passed in is ignored, and the result is always
   * an empty list.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The false argument says the schema has no foreign keys, which agrees with the empty
   * foreign-key sets in onValidateSchema. The list must name every data table for a full clear.
   */
  public override fun clearAllTables() {
    super.performClear(false, "merchant_access","Search_autocomplete_table","push_alert","swag_up",
        "page_visit_tracker","game_offers_rank","top_deals")
  }

  /**
   * No auto-migration spec classes are needed, which agrees with the empty list from
   * createAutoMigrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _potentialSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _potentialSpecs
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that the needed converters were supplied when the database was built.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>,
        List<KClass<*>>>()
    _typeConvertersMap.put(MerchantAccessDao::class, MerchantAccessDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchAutocompleteDao::class, SearchAutocompleteDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PushAlertDao::class, PushAlertDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(SwagUpDao::class, SwagUpDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(GameOffersRankDao::class, GameOffersRankDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PageVisitDao::class, PageVisitDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(TopDealsDao::class, TopDealsDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The first call to any getter constructs that DAO. Later calls return the cached instance
   * without touching the other DAOs.
   */
  public override fun getMerchantDao(): MerchantAccessDao = merchantAccessDao.value

  public override fun getSwagUpDao(): SwagUpDao = swagUpDao.value

  /**
   * Despite its name, this getter returns the game offers rank DAO.
   */
  public override fun getMerchantOfferDao(): GameOffersRankDao = gameOffersRankDao.value

  /**
   * Despite its name, this getter returns the push alert DAO.
   */
  public override fun getSurveyDao(): PushAlertDao = pushAlertDao.value

  /**
   * Despite its name, this getter returns the search autocomplete DAO.
   */
  public override fun getOfferDao(): SearchAutocompleteDao = searchAutocompleteDao.value

  /**
   * Despite its name, this getter returns the page visit DAO.
   */
  public override fun getRewardDao(): PageVisitDao = pageVisitDao.value

  /**
   * Despite its name, this getter returns the top deals DAO.
   */
  public override fun getWalletDao(): TopDealsDao = topDealsDao.value

  /**
   * Private factories used only by the Lazy initializers. Each one passes in the database instance
   * so the DAO runs its queries against it.
   */
  public companion object {
    private fun createMerchantAccessDao(_db: SBMobileDB_Impl): MerchantAccessDao_Impl =
        MerchantAccessDao_Impl(_db)

    private fun createSearchAutocompleteDao(_db: SBMobileDB_Impl): SearchAutocompleteDaoImpl = SearchAutocompleteDaoImpl(_db)

    private fun createPushAlertDao(_db: SBMobileDB_Impl): PushAlertDaoImpl = PushAlertDaoImpl(_db)

    private fun createSwagUpDao(_db: SBMobileDB_Impl): SwagUpDaoImpl = SwagUpDaoImpl(_db)

    private fun createGameOffersRankDao(_db: SBMobileDB_Impl): GameOffersRankDaoImpl = GameOffersRankDaoImpl(_db)

    private fun createPageVisitDao(_db: SBMobileDB_Impl): PageVisitDaoImpl = PageVisitDaoImpl(_db)

    private fun createTopDealsDao(_db: SBMobileDB_Impl): TopDealsDaoImpl = TopDealsDaoImpl(_db)
  }
}
