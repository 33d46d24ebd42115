/*
 * Implements the SBMobildDB Room database over six tables: it creates their schema in a new file,
 * checks the live schema after a migration, and hands out one lazily built DAO per table group.
 * Room calls createOpenHelper, and the RoomOpenHelper delegate built there runs createAllTables
 * for a new file, validateMigration after a version change, and onOpen on every open. onOpen
 * stores the handle and starts the invalidation tracker, which watches the same six table names,
 * so LiveData queries such as UserDao.retrieve are re-run after writes to those tables.
 * clearAllTables empties every table in one transaction and must run off the main thread.
 */
package com.teltelin.swagbucksmobile.model.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each DAO getter passes this instance to its implementation, so all DAOs work against the one
 * database these methods open and track.
 */
public final class SBMobildDB_Impl extends SBMobildDB {
  /**
   * The six DAO fields are volatile so that the unlocked null check in each getter sees a fully
   * built DAO written by another thread.
   */
  private volatile ChannelDao _channelDao;

  private volatile MerchantDao _merchantDao;

  private volatile PushAlertDao _pushAlertDao;

  private volatile SearchAutocompleteDao _searchAutocompleteDao;

  private volatile UserDao _userDao;

  private volatile VideoDao _videoDao;

  /**
   * Builds the helper from Room's DatabaseConfiguration, using the file name and the open-helper
   * factory that the configuration supplies.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 8 is the schema version; when the file on disk has a different version,
    // RoomOpenHelper runs migrations and then validateMigration instead of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // member_id is the primary key, so UserDao.insert with REPLACE overwrites the whole row
        // for that member, and updateSb and update each touch at most one row. The NOT NULL
        // INTEGER columns hold ints and booleans, with booleans stored as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserStatusResponseBean` (`httpStatus` INTEGER NOT NULL, `success` INTEGER NOT NULL, `member_id` TEXT NOT NULL, `user_name` TEXT, `password` TEXT, `first_name` TEXT, `last_name` TEXT, `gender` TEXT, `current_count` INTEGER NOT NULL, `zip` TEXT, `dob` TEXT, `age` TEXT, `race` TEXT, `education` TEXT, `income_range` TEXT, `marital_status` TEXT, `rate_app_sb` INTEGER NOT NULL, `email_address` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `hispanic_origin` TEXT, `hobbies` TEXT, `dma` TEXT, `profile` TEXT, `fav_video_count` INTEGER NOT NULL, `daily_video_limit` INTEGER NOT NULL, `delta_daily_video_limit` INTEGER NOT NULL, `bonus` INTEGER NOT NULL, `rate_app_date` TEXT, `us_income_range` TEXT, `swagbucks` INTEGER NOT NULL, `to_win` INTEGER NOT NULL, `token` TEXT, `rate_app` INTEGER NOT NULL, `sb_today` INTEGER NOT NULL, `was_in_bonus` INTEGER NOT NULL, `award_amount` INTEGER NOT NULL, `logged_in` INTEGER NOT NULL, `upgrade` INTEGER NOT NULL, `new_user` INTEGER NOT NULL, `registered_date` TEXT, `needs_gdpr_consent` INTEGER NOT NULL, `is_gdpr_member` INTEGER NOT NULL, `country_code` TEXT, `member_status` TEXT, PRIMARY KEY(`member_id`))");
        // title is the primary key, so two channels with the same title cannot both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`content_url` TEXT, `title` TEXT NOT NULL, `thumbnail_url` TEXT, `device_id` TEXT, `update_at` INTEGER NOT NULL, `videos_updated_at` INTEGER NOT NULL, `selectedPos` INTEGER NOT NULL, `currentPos` INTEGER NOT NULL, PRIMARY KEY(`title`))");
        // link is the primary key, so each video row is keyed by its link rather than by videoid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`title` TEXT, `link` TEXT NOT NULL, `thumbUrl` TEXT, `isFavorite` INTEGER NOT NULL, `publish_date` TEXT, `guid` TEXT, `duration` TEXT, `isPermaLink` INTEGER NOT NULL, `description` TEXT, `player_url` TEXT, `credit` TEXT, `videoid` INTEGER NOT NULL, `category` TEXT, `offset` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        // S_NO uses AUTOINCREMENT, so SQLite assigns it on insert and never reuses a value, even
        // after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `merchant_access` (`S_NO` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` TEXT, `merchant_name` TEXT, `merchant_desc` TEXT, `source_url` TEXT, `no_thanks_time` INTEGER NOT NULL, `yes_time` INTEGER NOT NULL, `is_no_thanks` TEXT, `is_yes_thanks` TEXT)");
        // row_id is assigned by SQLite; create_time is NOT NULL while keyword may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Search_autocomplete_table` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyword` TEXT, `create_time` INTEGER NOT NULL)");
        // member_id here is a plain nullable column with no foreign key to UserStatusResponseBean,
        // so alerts can outlive the user row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push_alert` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `deeplinkUrl` TEXT, `swagcode_alert_type` INTEGER NOT NULL, `date` TEXT, `member_id` TEXT)");
        // room_master_table holds the schema identity that RoomOpenHelper checks each time the
        // file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row; this string must equal the
        // first string passed after the delegate, or opening fails with a schema-mismatch error.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"86081b9ea6e360b72571655f4dcbdd2a\")");
      }

      // Drops the six data tables but leaves room_master_table; Room uses this for destructive
      // migration before it calls createAllTables again. Order does not matter because no table
      // declares a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserStatusResponseBean`");
        _db.execSQL("DROP TABLE IF EXISTS `Channel`");
        _db.execSQL("DROP TABLE IF EXISTS `Video`");
        _db.execSQL("DROP TABLE IF EXISTS `merchant_access`");
        _db.execSQL("DROP TABLE IF EXISTS `Search_autocomplete_table`");
        _db.execSQL("DROP TABLE IF EXISTS `push_alert`");
      }

      // Runs only when the file is first created, after createAllTables, so callbacks can seed
      // rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first one.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before anything else so that the tracker and user callbacks can query
        // through this database.
        mDatabase = _db;
        // Starts change tracking on this connection before user callbacks run, so writes those
        // callbacks make are tracked too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // For each table, builds the expected TableInfo from the schema below, reads the actual one
      // from SQLite, and throws on the first table that differs, so tables later in the list go
      // unchecked once one fails.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 46 equals the number of columns put below, so the map never resizes.
        final HashMap<String, TableInfo.Column> _columnsUserStatusResponseBean = new HashMap<String, TableInfo.Column>(46);
        _columnsUserStatusResponseBean.put("httpStatus", new TableInfo.Column("httpStatus", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("success", new TableInfo.Column("success", "INTEGER", true, 0));
        // In each Column the arguments are name, type affinity, NOT NULL flag and primary-key
        // position; 1 marks member_id as the sole key column and 0 marks a column outside the key.
        _columnsUserStatusResponseBean.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 1));
        _columnsUserStatusResponseBean.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("gender", new TableInfo.Column("gender", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("current_count", new TableInfo.Column("current_count", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("zip", new TableInfo.Column("zip", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("dob", new TableInfo.Column("dob", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("race", new TableInfo.Column("race", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("education", new TableInfo.Column("education", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("income_range", new TableInfo.Column("income_range", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("marital_status", new TableInfo.Column("marital_status", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("rate_app_sb", new TableInfo.Column("rate_app_sb", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("email_address", new TableInfo.Column("email_address", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("hispanic_origin", new TableInfo.Column("hispanic_origin", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("hobbies", new TableInfo.Column("hobbies", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("dma", new TableInfo.Column("dma", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("profile", new TableInfo.Column("profile", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("fav_video_count", new TableInfo.Column("fav_video_count", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("daily_video_limit", new TableInfo.Column("daily_video_limit", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("delta_daily_video_limit", new TableInfo.Column("delta_daily_video_limit", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("bonus", new TableInfo.Column("bonus", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("rate_app_date", new TableInfo.Column("rate_app_date", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("us_income_range", new TableInfo.Column("us_income_range", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("swagbucks", new TableInfo.Column("swagbucks", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("to_win", new TableInfo.Column("to_win", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("token", new TableInfo.Column("token", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("rate_app", new TableInfo.Column("rate_app", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("sb_today", new TableInfo.Column("sb_today", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("was_in_bonus", new TableInfo.Column("was_in_bonus", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("award_amount", new TableInfo.Column("award_amount", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("logged_in", new TableInfo.Column("logged_in", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("upgrade", new TableInfo.Column("upgrade", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("new_user", new TableInfo.Column("new_user", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("registered_date", new TableInfo.Column("registered_date", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("needs_gdpr_consent", new TableInfo.Column("needs_gdpr_consent", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("is_gdpr_member", new TableInfo.Column("is_gdpr_member", "INTEGER", true, 0));
        _columnsUserStatusResponseBean.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsUserStatusResponseBean.put("member_status", new TableInfo.Column("member_status", "TEXT", false, 0));
        // Both sets are empty, so the table must have no foreign keys and no indices; an index
        // added only by a migration would make the check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserStatusResponseBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserStatusResponseBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserStatusResponseBean = new TableInfo("UserStatusResponseBean", _columnsUserStatusResponseBean, _foreignKeysUserStatusResponseBean, _indicesUserStatusResponseBean);
        // TableInfo.read queries SQLite for the table's actual columns, foreign keys and indices
        // as they stand after migration.
        final TableInfo _existingUserStatusResponseBean = TableInfo.read(_db, "UserStatusResponseBean");
        // Equality compares names, affinity, nullability and key position. For example, if a
        // migration added member_status as INTEGER rather than TEXT, the column maps differ and
        // the exception prints both descriptions.
        if (! _infoUserStatusResponseBean.equals(_existingUserStatusResponseBean)) {
          throw new IllegalStateException("Migration didn't properly handle UserStatusResponseBean(com.teltelin.swagbucksmobile.model.repository.model.UserStatusResponseBean).\n"
                  + " Expected:\n" + _infoUserStatusResponseBean + "\n"
                  + " Found:\n" + _existingUserStatusResponseBean);
        }
        // Eight entries, matching the eight columns of the Channel CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(8);
        _columnsChannel.put("content_url", new TableInfo.Column("content_url", "TEXT", false, 0));
        // title is NOT NULL with key position 1, matching PRIMARY KEY(`title`).
        _columnsChannel.put("title", new TableInfo.Column("title", "TEXT", true, 1));
        _columnsChannel.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0));
        _columnsChannel.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0));
        _columnsChannel.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0));
        _columnsChannel.put("videos_updated_at", new TableInfo.Column("videos_updated_at", "INTEGER", true, 0));
        _columnsChannel.put("selectedPos", new TableInfo.Column("selectedPos", "INTEGER", true, 0));
        _columnsChannel.put("currentPos", new TableInfo.Column("currentPos", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "Channel");
        if (! _infoChannel.equals(_existingChannel)) {
          throw new IllegalStateException("Migration didn't properly handle Channel(com.teltelin.swagbucksmobile.model.repository.model.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        // Fourteen entries, matching the Video CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(14);
        _columnsVideo.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        // link is the single key column, matching PRIMARY KEY(`link`).
        _columnsVideo.put("link", new TableInfo.Column("link", "TEXT", true, 1));
        _columnsVideo.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0));
        _columnsVideo.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        _columnsVideo.put("publish_date", new TableInfo.Column("publish_date", "TEXT", false, 0));
        _columnsVideo.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsVideo.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsVideo.put("isPermaLink", new TableInfo.Column("isPermaLink", "INTEGER", true, 0));
        _columnsVideo.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsVideo.put("player_url", new TableInfo.Column("player_url", "TEXT", false, 0));
        _columnsVideo.put("credit", new TableInfo.Column("credit", "TEXT", false, 0));
        _columnsVideo.put("videoid", new TableInfo.Column("videoid", "INTEGER", true, 0));
        _columnsVideo.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsVideo.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(_db, "Video");
        if (! _infoVideo.equals(_existingVideo)) {
          throw new IllegalStateException("Migration didn't properly handle Video(com.teltelin.swagbucksmobile.model.repository.model.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        final HashMap<String, TableInfo.Column> _columnsMerchantAccess = new HashMap<String, TableInfo.Column>(9);
        // An INTEGER PRIMARY KEY is reported as NOT NULL with position 1; AUTOINCREMENT is not
        // part of this comparison.
        _columnsMerchantAccess.put("S_NO", new TableInfo.Column("S_NO", "INTEGER", true, 1));
        _columnsMerchantAccess.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", false, 0));
        _columnsMerchantAccess.put("merchant_name", new TableInfo.Column("merchant_name", "TEXT", false, 0));
        _columnsMerchantAccess.put("merchant_desc", new TableInfo.Column("merchant_desc", "TEXT", false, 0));
        _columnsMerchantAccess.put("source_url", new TableInfo.Column("source_url", "TEXT", false, 0));
        _columnsMerchantAccess.put("no_thanks_time", new TableInfo.Column("no_thanks_time", "INTEGER", true, 0));
        _columnsMerchantAccess.put("yes_time", new TableInfo.Column("yes_time", "INTEGER", true, 0));
        _columnsMerchantAccess.put("is_no_thanks", new TableInfo.Column("is_no_thanks", "TEXT", false, 0));
        _columnsMerchantAccess.put("is_yes_thanks", new TableInfo.Column("is_yes_thanks", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantAccess = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchantAccess = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchantAccess = new TableInfo("merchant_access", _columnsMerchantAccess, _foreignKeysMerchantAccess, _indicesMerchantAccess);
        final TableInfo _existingMerchantAccess = TableInfo.read(_db, "merchant_access");
        if (! _infoMerchantAccess.equals(_existingMerchantAccess)) {
          throw new IllegalStateException("Migration didn't properly handle merchant_access(com.teltelin.swagbucksmobile.model.repository.model.response.MerchantListResponse.MerchantsBean).\n"
                  + " Expected:\n" + _infoMerchantAccess + "\n"
                  + " Found:\n" + _existingMerchantAccess);
        }
        // Three entries; row_id is the key, and keyword is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsSearchAutocompleteTable = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchAutocompleteTable.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1));
        _columnsSearchAutocompleteTable.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0));
        _columnsSearchAutocompleteTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchAutocompleteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchAutocompleteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchAutocompleteTable = new TableInfo("Search_autocomplete_table", _columnsSearchAutocompleteTable, _foreignKeysSearchAutocompleteTable, _indicesSearchAutocompleteTable);
        final TableInfo _existingSearchAutocompleteTable = TableInfo.read(_db, "Search_autocomplete_table");
        if (! _infoSearchAutocompleteTable.equals(_existingSearchAutocompleteTable)) {
          throw new IllegalStateException("Migration didn't properly handle Search_autocomplete_table(com.teltelin.swagbucksmobile.model.repository.model.SearchAutocompleteBean).\n"
                  + " Expected:\n" + _infoSearchAutocompleteTable + "\n"
                  + " Found:\n" + _existingSearchAutocompleteTable);
        }
        // Seven entries; swagcode_alert_type is the only NOT NULL column besides row_id.
        final HashMap<String, TableInfo.Column> _columnsPushAlert = new HashMap<String, TableInfo.Column>(7);
        _columnsPushAlert.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1));
        _columnsPushAlert.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPushAlert.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsPushAlert.put("deeplinkUrl", new TableInfo.Column("deeplinkUrl", "TEXT", false, 0));
        _columnsPushAlert.put("swagcode_alert_type", new TableInfo.Column("swagcode_alert_type", "INTEGER", true, 0));
        _columnsPushAlert.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsPushAlert.put("member_id", new TableInfo.Column("member_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushAlert = new TableInfo("push_alert", _columnsPushAlert, _foreignKeysPushAlert, _indicesPushAlert);
        final TableInfo _existingPushAlert = TableInfo.read(_db, "push_alert");
        // This is the last table checked; if it matches, validation returns and the open
        // continues.
        if (! _infoPushAlert.equals(_existingPushAlert)) {
          throw new IllegalStateException("Migration didn't properly handle push_alert(com.teltelin.swagbucksmobile.model.repository.model.response.PushAlertBean).\n"
                  + " Expected:\n" + _infoPushAlert + "\n"
                  + " Found:\n" + _existingPushAlert);
        }
      }
    }, "86081b9ea6e360b72571655f4dcbdd2a", "70abe58a6f34212085a5a1de5e81aa74");
    // If configuration.name is null, SQLite opens an in-memory database rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation used is chosen by
    // whoever built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE TABLE names exactly; a table left off here would not
    // trigger LiveData refreshes when written.
    return new InvalidationTracker(this, "UserStatusResponseBean","Channel","Video","merchant_access","Search_autocomplete_table","push_alert");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were enabled, because the
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The finally block runs even if a DELETE throws, so the transaction is always ended and the
    // cleanup below always happens.
    try {
      // The transaction makes the six deletes all-or-nothing: if any fails, endTransaction rolls
      // back and no table is emptied.
      super.beginTransaction();
      // DELETE FROM removes rows but does not reset AUTOINCREMENT counters, so new
      // merchant_access, Search_autocomplete_table and push_alert rows continue after the highest
      // id ever used.
      _db.execSQL("DELETE FROM `UserStatusResponseBean`");
      _db.execSQL("DELETE FROM `Channel`");
      _db.execSQL("DELETE FROM `Video`");
      _db.execSQL("DELETE FROM `merchant_access`");
      _db.execSQL("DELETE FROM `Search_autocomplete_table`");
      _db.execSQL("DELETE FROM `push_alert`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction also lets the invalidation tracker learn that all six tables
      // changed.
      super.endTransaction();
      // A full WAL checkpoint writes the log into the main file first, so the VACUUM below can
      // shrink the file; the cursor is closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller is still
      // inside an outer transaction, and the space is then reclaimed later.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns one UserDao per database instance; the first call builds it and later calls return the
   * cached object.
   */
  @Override
  public UserDao userDao() {
    // The fast path reads the volatile field without a lock once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locking on this makes concurrent first calls build only one UserDao_Impl; the second null
      // check inside the lock catches a thread that lost the race.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, locked creation as userDao, caching one ChannelDao_Impl.
   */
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, caching one VideoDao_Impl.
   */
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, caching one MerchantDao_Impl.
   */
  @Override
  public MerchantDao merchantDao() {
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, caching one SearchAutocompleteDao_Impl.
   */
  @Override
  public SearchAutocompleteDao searchAutocompleteDao() {
    if (_searchAutocompleteDao != null) {
      return _searchAutocompleteDao;
    } else {
      synchronized(this) {
        if(_searchAutocompleteDao == null) {
          _searchAutocompleteDao = new SearchAutocompleteDao_Impl(this);
        }
        return _searchAutocompleteDao;
      }
    }
  }

  /**
   * Same lazy, locked creation, caching one PushAlertDao_Impl; every getter locks on the same
   * monitor, so first calls to different getters wait on each other.
   */
  @Override
  public PushAlertDao pushAlertDao() {
    if (_pushAlertDao != null) {
      return _pushAlertDao;
    } else {
      synchronized(this) {
        if(_pushAlertDao == null) {
          _pushAlertDao = new PushAlertDao_Impl(this);
        }
        return _pushAlertDao;
      }
    }
  }
}
