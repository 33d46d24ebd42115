/*
 * Builds a SQLite schema of ten entity tables plus a master table, checks it, tracks changes to it
 * and supplies the DAOs that read and write it, all on top of the androidx Room runtime. When the
 * library opens the file, the delegate from createOpenDelegate creates the tables on a new file
 * and drops them when asked. On every open, onValidateSchema compares each live table with an
 * expected layout before anything uses it. onOpen then attaches the invalidation tracker, which
 * watches the same ten table names. Nine DAOs are built lazily on first request, and each one
 * receives this database object.
 */
package com.teltelin.swagbucksmobile.model.storage

import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import unnamed.GameOffersRankingDao
import unnamed.GameOffersRankingDao_Impl
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import unnamed.SwagUpDao
import unnamed.SwagUpDao_Impl
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL

/**
 * Fills in the abstract members of SBMobileDB: the schema delegate, the change tracker, table
 * clearing, the converter and auto-migration requirements, and nine DAO getters. The
 * UserStatusResponseBean table gets a schema but no DAO getter here.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SBMobileDB_Impl : SBMobileDB() {
  /**
   * Kotlin's lazy creates ChannelDao_Impl on the first channelDao() call rather than in the
   * constructor, and it is synchronized by default, so concurrent first calls still share one
   * instance. The eight fields below follow the same pattern. Each DAO belongs to the database
   * object that built it, so a second SBMobileDB_Impl gets its own set.
   */
  private val _channelDao: Lazy<ChannelDao> = lazy {
    // Passes this database to the DAO, so the DAO works through this instance's connections and
    // invalidation tracker.
    ChannelDao_Impl(this)
  }

  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDao_Impl(this)
  }

  private val _merchantDao: Lazy<MerchantDao> = lazy {
    MerchantDao_Impl(this)
  }

  private val _searchAutocompleteDao: Lazy<SearchAutocompleteDao> = lazy {
    SearchAutocompleteDao_Impl(this)
  }

  private val _pushAlertDao: Lazy<PushAlertDao> = lazy {
    PushAlertDao_Impl(this)
  }

  /**
   * SwagUpDao and its implementation come from the imported unnamed package, not from this file's
   * package; only the import lines would need changing if they moved.
   */
  private val _swagUpDao: Lazy<SwagUpDao> = lazy {
    SwagUpDao_Impl(this)
  }

  private val _pageVisitTrackerDao: Lazy<PageVisitTrackerDao> = lazy {
    PageVisitTrackerDao_Impl(this)
  }

  /**
   * Like SwagUpDao, GameOffersRankingDao and its implementation are imported from the unnamed
   * package.
   */
  private val _gameOffersRankingDao: Lazy<GameOffersRankingDao> = lazy {
    GameOffersRankingDao_Impl(this)
  }

  private val _topDealsDao: Lazy<TopDealsDao> = lazy {
    TopDealsDao_Impl(this)
  }

  /**
   * Returns a new delegate object each time it is called. The delegate carries the schema version
   * 25 and two identity hashes, and it routes every schema step the library performs on a
   * connection into the overrides below.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash literal is the same text that createAllTables writes into room_master_table.
    // If one copy is edited, edit the other to match, because the library compares the stored hash
    // with these when it opens an existing file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(25,
        "9626d59b73f99b071761c04a8ffba50e", "3923922989bbac8ab4405d1f3aaabbda") {
      // Runs on a file that has no schema yet. IF NOT EXISTS means a repeated run leaves existing
      // tables and their rows untouched. It also means a table that already exists with a
      // different shape is not altered here, and that table then fails onValidateSchema.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL and none has a DEFAULT, so each insert must give all 26 values.
        // memberId is the only key, so a second row with the same memberId conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserStatusResponseBean` (`memberId` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, `expgrids` TEXT NOT NULL, `isOtpExempt` INTEGER NOT NULL, `isGdprMember` INTEGER NOT NULL, `lifetimeEarnings` INTEGER NOT NULL, `loggedIn` INTEGER NOT NULL, `memberStatus` TEXT NOT NULL, `needsDataPrivacyResponse` INTEGER NOT NULL, `needsGdprConsent` INTEGER NOT NULL, `newUser` INTEGER NOT NULL, `otpVerified` INTEGER NOT NULL, `pendingEarnings` INTEGER NOT NULL, `phoneNumberLastFour` TEXT NOT NULL, `profileComplete` INTEGER NOT NULL, `rateApp` INTEGER NOT NULL, `registeredDate` TEXT NOT NULL, `requireEmailReverification` INTEGER NOT NULL, `requireReverification` INTEGER NOT NULL, `bucks` INTEGER NOT NULL, `verificationEarningThreshold` INTEGER NOT NULL, `xpBalance` INTEGER NOT NULL, `bitlabsUid` TEXT NOT NULL, `httpStatus` INTEGER NOT NULL, `isSuccess` INTEGER NOT NULL, `errorCodes` INTEGER NOT NULL, PRIMARY KEY(`memberId`))")
        // The key is title, a TEXT column, so two channels with the same title cannot both be
        // stored. content_url, thumbnail_url and device_id are the only columns here that accept
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`content_url` TEXT, `title` TEXT NOT NULL, `thumbnail_url` TEXT, `device_id` TEXT, `update_at` INTEGER NOT NULL, `videos_updated_at` INTEGER NOT NULL, `selectedPos` INTEGER NOT NULL, `currentPos` INTEGER NOT NULL, PRIMARY KEY(`title`))")
        // The key is link, which is the second column, not the first. onValidateSchema records
        // this as primary-key position 1 on link and 0 on title.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`title` TEXT NOT NULL, `link` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `publish_date` TEXT NOT NULL, `guid` TEXT NOT NULL, `duration` TEXT NOT NULL, `isPermaLink` INTEGER NOT NULL, `description` TEXT NOT NULL, `player_url` TEXT NOT NULL, `credit` TEXT NOT NULL, `videoid` INTEGER NOT NULL, `category` TEXT NOT NULL, `offset` INTEGER NOT NULL, PRIMARY KEY(`link`))")
        // merchant_id is the key. s_NO must be non-null but is not unique, so several merchants
        // may share one s_NO value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `merchant_access` (`s_NO` INTEGER NOT NULL, `merchant_id` TEXT NOT NULL, `merchant_name` TEXT, `isButtonMerchant` INTEGER NOT NULL, `merchant_desc` TEXT, `prevCashback` TEXT, `desc3` TEXT, `source_url` TEXT, `isFav` INTEGER NOT NULL, `bgImageUrl` TEXT, `bannerImageUrl` TEXT, `bannerUrl` TEXT, `logoImageUrl` TEXT, `colorLogoImageUrl` TEXT, `no_thanks_time` INTEGER NOT NULL, `yes_time` INTEGER NOT NULL, `no_thanks` TEXT, `yes_thanks` TEXT, `isFeatured` INTEGER NOT NULL, `isPopular` INTEGER NOT NULL, `isRecommended` INTEGER NOT NULL, PRIMARY KEY(`merchant_id`))")
        // row_id is assigned by SQLite. Because of AUTOINCREMENT, an id is never handed out again,
        // even after its row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Search_autocomplete_table` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `create_time` INTEGER NOT NULL)")
        // Uses the same AUTOINCREMENT row_id scheme as the autocomplete table. member_id and
        // swagcode_alert_type are the only columns that must be non-null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push_alert` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `deeplinkUrl` TEXT, `swagcode_alert_type` INTEGER NOT NULL, `date` TEXT, `member_id` TEXT NOT NULL)")
        // roomId, the last column, is the auto-assigned key. swag_up_id is nullable and not
        // unique, so the same swag_up_id can appear in several rows, or be absent.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `swag_up` (`swag_up_id` INTEGER, `expires` INTEGER, `amount` TEXT, `terms` TEXT, `buttonCallText` TEXT, `swagUpType` TEXT, `tag` TEXT, `callToActionUrl` TEXT, `status` TEXT, `activityCompletions` INTEGER, `bonusCopy` TEXT, `category` TEXT, `hasMinCompletions` INTEGER, `longDescription` TEXT, `minActivityCompletions` INTEGER, `priority` INTEGER, `subtitlePending` TEXT, `timeRemaining` TEXT, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // The key is the pair (pageName, extra). For example, rows ("home", "") and ("home", "a")
        // are two separate rows, while inserting ("home", "") a second time conflicts with the
        // first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `page_visit_tracker` (`pageName` TEXT NOT NULL, `extra` TEXT NOT NULL, `visitCount` INTEGER NOT NULL, PRIMARY KEY(`pageName`, `extra`))")
        // offerGroupId is the key, so each offer group keeps one row holding both newRank and
        // oldRank.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `game_offers_rank` (`offerGroupId` INTEGER NOT NULL, `isGameOffer` INTEGER NOT NULL, `newRank` INTEGER NOT NULL, `oldRank` INTEGER NOT NULL, `placementTypeId` INTEGER NOT NULL, `snapshotDate` INTEGER NOT NULL, PRIMARY KEY(`offerGroupId`))")
        // id is the only required column. The other twelve columns are nullable TEXT, including
        // isFlatPayout and the points columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `top_deals` (`id` INTEGER NOT NULL, `weeklyAdUrl` TEXT, `detailsLink` TEXT, `points` TEXT, `origPoints` TEXT, `isFlatPayout` TEXT, `showUpTo` TEXT, `spendBonus` TEXT, `spendAmount` TEXT, `seeAllLink` TEXT, `title` TEXT, `bonusDetails` TEXT, `categories` TEXT, PRIMARY KEY(`id`))")
        // This table stores the schema identity. It is not listed in dropAllTables,
        // createInvalidationTracker or clearAllTables, so clearing or tracking never touches it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row. Running this again overwrites the
        // stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9626d59b73f99b071761c04a8ffba50e')")
      }

      // Drops the same ten tables that createAllTables makes, in the same order. Every foreign-key
      // set in onValidateSchema is empty, so the order does not matter. room_master_table is kept,
      // and its row is overwritten when createAllTables runs again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `UserStatusResponseBean`")
        connection.execSQL("DROP TABLE IF EXISTS `Channel`")
        connection.execSQL("DROP TABLE IF EXISTS `Video`")
        connection.execSQL("DROP TABLE IF EXISTS `merchant_access`")
        connection.execSQL("DROP TABLE IF EXISTS `Search_autocomplete_table`")
        connection.execSQL("DROP TABLE IF EXISTS `push_alert`")
        connection.execSQL("DROP TABLE IF EXISTS `swag_up`")
        connection.execSQL("DROP TABLE IF EXISTS `page_visit_tracker`")
        connection.execSQL("DROP TABLE IF EXISTS `game_offers_rank`")
        connection.execSQL("DROP TABLE IF EXISTS `top_deals`")
      }

      // Left empty, so a freshly created file starts with all ten tables empty and no seed rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, not just the first. It hooks the tracker built by
      // createInvalidationTracker onto this connection so that writes to the ten tables can be
      // noticed.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before any migration runs, the library helper removes FTS content-sync triggers from the
      // connection. No table created in this file is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Left empty, so nothing extra runs after migrations finish; validation follows next.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, this builds the expected TableInfo from fixed column descriptions,
      // reads the live layout with read, and compares the two with equals. It returns a failure at
      // the first table that differs, so the tables after it are not checked. The failure message
      // holds both the Expected and the Found text. Only when all ten tables match does it return
      // a valid result.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsUserStatusResponseBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are: name, declared type, whether NOT NULL, position in the primary
        // key (0 means not in the key), default value (null means none), and where the description
        // came from. memberId gets position 1 because it is the only key column.
        _columnsUserStatusResponseBean.put("memberId", TableInfo.Column("memberId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("emailVerified", TableInfo.Column("emailVerified",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("expgrids", TableInfo.Column("expgrids", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("isOtpExempt", TableInfo.Column("isOtpExempt", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("isGdprMember", TableInfo.Column("isGdprMember",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("lifetimeEarnings", TableInfo.Column("lifetimeEarnings",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("loggedIn", TableInfo.Column("loggedIn", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("memberStatus", TableInfo.Column("memberStatus", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("needsDataPrivacyResponse",
            TableInfo.Column("needsDataPrivacyResponse", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("needsGdprConsent", TableInfo.Column("needsGdprConsent",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("newUser", TableInfo.Column("newUser", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("otpVerified", TableInfo.Column("otpVerified", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("pendingEarnings", TableInfo.Column("pendingEarnings",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("phoneNumberLastFour",
            TableInfo.Column("phoneNumberLastFour", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("profileComplete", TableInfo.Column("profileComplete",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("rateApp", TableInfo.Column("rateApp", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("registeredDate", TableInfo.Column("registeredDate",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("requireEmailReverification",
            TableInfo.Column("requireEmailReverification", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("requireReverification",
            TableInfo.Column("requireReverification", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("bucks", TableInfo.Column("bucks", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("verificationEarningThreshold",
            TableInfo.Column("verificationEarningThreshold", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("xpBalance", TableInfo.Column("xpBalance", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("bitlabsUid", TableInfo.Column("bitlabsUid", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("httpStatus", TableInfo.Column("httpStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("isSuccess", TableInfo.Column("isSuccess", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserStatusResponseBean.put("errorCodes", TableInfo.Column("errorCodes", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both empty sets state that the expected UserStatusResponseBean has no foreign keys and
        // no indices. Every other table below repeats this.
        val _foreignKeysUserStatusResponseBean: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserStatusResponseBean: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserStatusResponseBean: TableInfo = TableInfo("UserStatusResponseBean",
            _columnsUserStatusResponseBean, _foreignKeysUserStatusResponseBean,
            _indicesUserStatusResponseBean)
        // read takes the column, key and index details of the table that actually exists on this
        // connection, so the comparison runs against the file as it is now.
        val _existingUserStatusResponseBean: TableInfo =
            read(connection, "UserStatusResponseBean")
        // As an example, if Channel.content_url were NOT NULL in the file, the notNull flag would
        // differ. The check for that table would then fail, and no later table would be examined.
        if (!_infoUserStatusResponseBean.equals(_existingUserStatusResponseBean)) {
          // The false result carries a readable diff of the two layouts. Nothing in this method
          // changes the database.
          return ValidationResult(false,
              "UserStatusResponseBean(com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean).\n Expected:\n" +
              _infoUserStatusResponseBean + "\n Found:\n" + _existingUserStatusResponseBean)
        }
        val _columnsChannel: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // false for notNull matches the plain TEXT declaration of content_url in createAllTables,
        // so null titles are rejected but null content URLs are allowed.
        _columnsChannel.put("content_url", TableInfo.Column("content_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 1 on title matches PRIMARY KEY(`title`). Changing the key in the DDL without
        // changing this value would make every open fail validation.
        _columnsChannel.put("title", TableInfo.Column("title", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("thumbnail_url", TableInfo.Column("thumbnail_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("device_id", TableInfo.Column("device_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("update_at", TableInfo.Column("update_at", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("videos_updated_at", TableInfo.Column("videos_updated_at", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("selectedPos", TableInfo.Column("selectedPos", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChannel.put("currentPos", TableInfo.Column("currentPos", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChannel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChannel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChannel: TableInfo = TableInfo("Channel", _columnsChannel, _foreignKeysChannel,
            _indicesChannel)
        val _existingChannel: TableInfo = read(connection, "Channel")
        if (!_infoChannel.equals(_existingChannel)) {
          return ValidationResult(false,
              "Channel(com.teltelin.swagbucksmobile.model.repository.model.Channel).\n Expected:\n" +
              _infoChannel + "\n Found:\n" + _existingChannel)
        }
        val _columnsVideo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVideo.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // link has key position 1 even though it is listed second. The position counts places in
        // the PRIMARY KEY clause, not the column order.
        _columnsVideo.put("link", TableInfo.Column("link", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("publish_date", TableInfo.Column("publish_date", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("guid", TableInfo.Column("guid", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("duration", TableInfo.Column("duration", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("isPermaLink", TableInfo.Column("isPermaLink", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("description", TableInfo.Column("description", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("player_url", TableInfo.Column("player_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("credit", TableInfo.Column("credit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("videoid", TableInfo.Column("videoid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideo.put("offset", TableInfo.Column("offset", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVideo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVideo: TableInfo = TableInfo("Video", _columnsVideo, _foreignKeysVideo,
            _indicesVideo)
        val _existingVideo: TableInfo = read(connection, "Video")
        if (!_infoVideo.equals(_existingVideo)) {
          return ValidationResult(false,
              "Video(com.teltelin.swagbucksmobile.model.repository.model.Video).\n Expected:\n" +
              _infoVideo + "\n Found:\n" + _existingVideo)
        }
        val _columnsMerchantData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // s_NO is NOT NULL with key position 0. This matches the DDL, where only merchant_id is in
        // the key.
        _columnsMerchantData.put("s_NO", TableInfo.Column("s_NO", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("merchant_id", TableInfo.Column("merchant_id", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("merchant_name", TableInfo.Column("merchant_name", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("isButtonMerchant", TableInfo.Column("isButtonMerchant", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("merchant_desc", TableInfo.Column("merchant_desc", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("prevCashback", TableInfo.Column("prevCashback", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("desc3", TableInfo.Column("desc3", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("source_url", TableInfo.Column("source_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("isFav", TableInfo.Column("isFav", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("bgImageUrl", TableInfo.Column("bgImageUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("bannerImageUrl", TableInfo.Column("bannerImageUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("bannerUrl", TableInfo.Column("bannerUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("logoImageUrl", TableInfo.Column("logoImageUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("colorLogoImageUrl", TableInfo.Column("colorLogoImageUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("no_thanks_time", TableInfo.Column("no_thanks_time", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("yes_time", TableInfo.Column("yes_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("no_thanks", TableInfo.Column("no_thanks", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("yes_thanks", TableInfo.Column("yes_thanks", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("isFeatured", TableInfo.Column("isFeatured", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("isPopular", TableInfo.Column("isPopular", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMerchantData.put("isRecommended", TableInfo.Column("isRecommended", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMerchantData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMerchantData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMerchantData: TableInfo = TableInfo("merchant_access", _columnsMerchantData,
            _foreignKeysMerchantData, _indicesMerchantData)
        val _existingMerchantData: TableInfo = read(connection, "merchant_access")
        if (!_infoMerchantData.equals(_existingMerchantData)) {
          return ValidationResult(false,
              "merchant_access(com.teltelin.swagbucksmobile.view.home.home.shop_new.data.MerchantData).\n Expected:\n" +
              _infoMerchantData + "\n Found:\n" + _existingMerchantData)
        }
        val _columnsSearchAutocompleteBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 marks row_id as the key. The same description is repeated for push_alert
        // below.
        _columnsSearchAutocompleteBean.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchAutocompleteBean.put("keyword", TableInfo.Column("keyword", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchAutocompleteBean.put("create_time", TableInfo.Column("create_time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchAutocompleteBean: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchAutocompleteBean: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchAutocompleteBean: TableInfo = TableInfo("Search_autocomplete_table",
            _columnsSearchAutocompleteBean, _foreignKeysSearchAutocompleteBean,
            _indicesSearchAutocompleteBean)
        val _existingSearchAutocompleteBean: TableInfo = read(connection,
            "Search_autocomplete_table")
        if (!_infoSearchAutocompleteBean.equals(_existingSearchAutocompleteBean)) {
          return ValidationResult(false,
              "Search_autocomplete_table(com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean).\n Expected:\n" +
              _infoSearchAutocompleteBean + "\n Found:\n" + _existingSearchAutocompleteBean)
        }
        val _columnsPushAlertBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPushAlertBean.put("row_id", TableInfo.Column("row_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAlertBean.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAlertBean.put("message", TableInfo.Column("message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAlertBean.put("deeplinkUrl", TableInfo.Column("deeplinkUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAlertBean.put("swagcode_alert_type", TableInfo.Column("swagcode_alert_type",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAlertBean.put("date", TableInfo.Column("date", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPushAlertBean.put("member_id", TableInfo.Column("member_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPushAlertBean: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPushAlertBean: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPushAlertBean: TableInfo = TableInfo("push_alert", _columnsPushAlertBean,
            _foreignKeysPushAlertBean, _indicesPushAlertBean)
        val _existingPushAlertBean: TableInfo = read(connection, "push_alert")
        if (!_infoPushAlertBean.equals(_existingPushAlertBean)) {
          return ValidationResult(false,
              "push_alert(com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean).\n Expected:\n" +
              _infoPushAlertBean + "\n Found:\n" + _existingPushAlertBean)
        }
        val _columnsSwagUp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // swag_up_id and the following columns up to timeRemaining are all nullable. This is why
        // this table is the only one whose descriptions mostly carry false here.
        _columnsSwagUp.put("swag_up_id", TableInfo.Column("swag_up_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("expires", TableInfo.Column("expires", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("amount", TableInfo.Column("amount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("terms", TableInfo.Column("terms", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("buttonCallText", TableInfo.Column("buttonCallText", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("swagUpType", TableInfo.Column("swagUpType", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("callToActionUrl", TableInfo.Column("callToActionUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("status", TableInfo.Column("status", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("activityCompletions", TableInfo.Column("activityCompletions", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("bonusCopy", TableInfo.Column("bonusCopy", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("category", TableInfo.Column("category", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("hasMinCompletions", TableInfo.Column("hasMinCompletions", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("longDescription", TableInfo.Column("longDescription", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("minActivityCompletions", TableInfo.Column("minActivityCompletions",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("priority", TableInfo.Column("priority", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("subtitlePending", TableInfo.Column("subtitlePending", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSwagUp.put("timeRemaining", TableInfo.Column("timeRemaining", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // roomId is the only non-null column in swag_up and holds key position 1, matching its
        // PRIMARY KEY AUTOINCREMENT NOT NULL declaration.
        _columnsSwagUp.put("roomId", TableInfo.Column("roomId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSwagUp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSwagUp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSwagUp: TableInfo = TableInfo("swag_up", _columnsSwagUp, _foreignKeysSwagUp,
            _indicesSwagUp)
        val _existingSwagUp: TableInfo = read(connection, "swag_up")
        if (!_infoSwagUp.equals(_existingSwagUp)) {
          return ValidationResult(false,
              "swag_up(com.teltelin.swagbucksmobile.swagup.data.SwagUp).\n Expected:\n" +
              _infoSwagUp + "\n Found:\n" + _existingSwagUp)
        }
        val _columnsPageVisitTracker: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // pageName is position 1 and extra is position 2, matching PRIMARY KEY(`pageName`,
        // `extra`). Swapping them would describe a key in the other order, and the check would
        // fail.
        _columnsPageVisitTracker.put("pageName", TableInfo.Column("pageName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageVisitTracker.put("extra", TableInfo.Column("extra", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPageVisitTracker.put("visitCount", TableInfo.Column("visitCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPageVisitTracker: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPageVisitTracker: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPageVisitTracker: TableInfo = TableInfo("page_visit_tracker",
            _columnsPageVisitTracker, _foreignKeysPageVisitTracker, _indicesPageVisitTracker)
        val _existingPageVisitTracker: TableInfo = read(connection, "page_visit_tracker")
        if (!_infoPageVisitTracker.equals(_existingPageVisitTracker)) {
          return ValidationResult(false,
              "page_visit_tracker(com.teltelin.swagbucksmobile.model.storage.PageVisitRecord).\n Expected:\n" +
              _infoPageVisitTracker + "\n Found:\n" + _existingPageVisitTracker)
        }
        val _columnsGameOffersRank: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // offerGroupId at position 1 is the only key column. The other five columns are required
        // integers with key position 0.
        _columnsGameOffersRank.put("offerGroupId", TableInfo.Column("offerGroupId", "INTEGER", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameOffersRank.put("isGameOffer", TableInfo.Column("isGameOffer", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameOffersRank.put("newRank", TableInfo.Column("newRank", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameOffersRank.put("oldRank", TableInfo.Column("oldRank", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGameOffersRank.put("placementTypeId", TableInfo.Column("placementTypeId", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGameOffersRank.put("snapshotDate", TableInfo.Column("snapshotDate", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGameOffersRank: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGameOffersRank: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGameOffersRank: TableInfo = TableInfo("game_offers_rank", _columnsGameOffersRank,
            _foreignKeysGameOffersRank, _indicesGameOffersRank)
        val _existingGameOffersRank: TableInfo = read(connection, "game_offers_rank")
        if (!_infoGameOffersRank.equals(_existingGameOffersRank)) {
          return ValidationResult(false,
              "game_offers_rank(com.teltelin.modules.networking.data.model.GameOffersRank).\n Expected:\n" +
              _infoGameOffersRank + "\n Found:\n" + _existingGameOffersRank)
        }
        val _columnsTopDeals: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id at position 1 is the key. The remaining twelve descriptions carry false for notNull,
        // matching the nullable TEXT columns in the DDL.
        _columnsTopDeals.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("weeklyAdUrl", TableInfo.Column("weeklyAdUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("detailsLink", TableInfo.Column("detailsLink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("points", TableInfo.Column("points", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("origPoints", TableInfo.Column("origPoints", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("isFlatPayout", TableInfo.Column("isFlatPayout", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("showUpTo", TableInfo.Column("showUpTo", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("spendBonus", TableInfo.Column("spendBonus", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("spendAmount", TableInfo.Column("spendAmount", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("seeAllLink", TableInfo.Column("seeAllLink", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("bonusDetails", TableInfo.Column("bonusDetails", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTopDeals.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTopDeals: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTopDeals: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTopDeals: TableInfo = TableInfo("top_deals", _columnsTopDeals, _foreignKeysTopDeals,
            _indicesTopDeals)
        val _existingTopDeals: TableInfo = read(connection, "top_deals")
        if (!_infoTopDeals.equals(_existingTopDeals)) {
          return ValidationResult(false,
              "top_deals(com.teltelin.swagbucksmobile.view.home.home.shop_new.data.TopDealsData).\n Expected:\n" +
              _infoTopDeals + "\n Found:\n" + _existingTopDeals)
        }
        // Reached only after all ten comparisons match, and null means there is no failure
        // message.
        return ValidationResult(true, null)
      }
    }
    // The delegate is returned without being stored, so whoever calls createOpenDelegate decides
    // how long it lives.
    return _openDelegate
  }

  /**
   * Lists the ten tables whose writes are tracked, leaving out room_master_table. The shadow-table
   * map is empty because no table here has FTS shadow tables. The view map is empty because the
   * schema defines no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables,
        "UserStatusResponseBean", "Channel", "Video", "merchant_access", "Search_autocomplete_table",
        "push_alert", "swag_up", "page_visit_tracker", "game_offers_rank", "top_deals")
  }

  /**
   * Deletes the rows of the ten listed tables but leaves the tables themselves in place. false
   * tells performClear that no foreign keys need handling, which matches the empty foreign-key
   * sets in onValidateSchema. room_master_table is not listed, so the stored identity hash
   * survives a clear.
   */
  public override fun clearAllTables() {
    super.performClear(false, "UserStatusResponseBean", "Channel", "Video", "merchant_access",
        "Search_autocomplete_table", "push_alert", "swag_up", "page_visit_tracker",
        "game_offers_rank", "top_deals")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so the
   * library can check those converters when the database is built. There is no entry for
   * UserStatusResponseBean because it has no DAO here.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(ChannelDao::class, ChannelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoDao::class, VideoDao_Impl.getRequiredConverters())
    // MerchantDao_Impl exposes its list as the requiredConverters property, not through a getter
    // call.
    _typeConvertersMap.put(MerchantDao::class, MerchantDao_Impl.requiredConverters)
    _typeConvertersMap.put(SearchAutocompleteDao::class, SearchAutocompleteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PushAlertDao::class, PushAlertDao_Impl.getRequiredConverters())
    // SwagUpDao_Impl and GameOffersRankingDao_Impl report their lists through a
    // requiredConverters() function.
    _typeConvertersMap.put(SwagUpDao::class, SwagUpDao_Impl.requiredConverters())
    _typeConvertersMap.put(PageVisitTrackerDao::class, PageVisitTrackerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GameOffersRankingDao::class, GameOffersRankingDao_Impl.requiredConverters())
    _typeConvertersMap.put(TopDealsDao::class, TopDealsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set, so no auto-migration spec object needs to be supplied when the database
   * is built.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list whatever specs are passed in, so version changes get no automatic
   * migration from this class.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reads the lazy field, so the first call builds the DAO and every later call on this database
   * returns that same object. The eight getters below work the same way.
   */
  public override fun channelDao(): ChannelDao = _channelDao.value

  public override fun videoDao(): VideoDao = _videoDao.value

  public override fun merchantDao(): MerchantDao = _merchantDao.value

  public override fun searchAutocompleteDao(): SearchAutocompleteDao = _searchAutocompleteDao.value

  public override fun pushAlertDao(): PushAlertDao = _pushAlertDao.value

  public override fun swagUpDao(): SwagUpDao = _swagUpDao.value

  public override fun pageVisitTrackerDao(): PageVisitTrackerDao = _pageVisitTrackerDao.value

  /**
   * Returns the imported GameOffersRankingDao type, built lazily like the rest.
   */
  public override fun gameOffersRankingDao(): GameOffersRankingDao = _gameOffersRankingDao.value

  /**
   * This is the last of the nine DAO getters. It returns the same lazily built TopDealsDao_Impl on
   * every call.
   */
  public override fun topDealsDao(): TopDealsDao = _topDealsDao.value
}
