/*
 * Exposes the SDK's SQLite database to other code through a ContentProvider: rows are read,
 * updated and deleted by table name through content URIs, and written in batches through call().
 * DatabaseHelper is a lazily created singleton that builds six tables on a fresh install, walks
 * numbered migration blocks on upgrade, and drops and rebuilds everything on downgrade. query,
 * delete, update and call first run ensureInitialized and record the request in the bounded
 * recentLogs list; query, delete and update then match the URI against the one pattern registered
 * in onCreate and take its single path segment as the table name. All of them share the helper
 * instance. When query, getType, delete, update or call fail, they pass the key dk_stat_a to
 * SharedPreferencesProvider.Editor before rethrowing, and insert does the same on every call and
 * returns null.
 */
package io.privonor.sdk.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.annotation.Nullable;
import unnamed.ProviderInitializer;
import androidx.annotation.RestrictTo;
import unnamed.SdkLog;
import unnamed.StringBuilderFactory;
import unnamed.TextConcat;

/**
 * Accepted URIs have an authority made of the host package name plus a fixed suffix, and the table
 * name as their only path segment. buildTableUri produces these URIs for callers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class DatabaseContentProvider extends ContentProvider {

    /**
     * Null until onCreate builds it. query, delete and update call match on it, so they depend on
     * onCreate having run. It holds a single pattern whose match code is 1052672, and each method
     * compares against that same literal.
     */
    public static UriMatcher uriMatcher;
    /**
     * Static, so it is shared by every provider instance in the process. ensureInitialized sets it
     * only after ProviderInitializer.initialize returns.
     */
    public static boolean initialized;

    // the most recent requests, capped at MAX_RECENT_LOGS entries
    public static final List<String> recentLogs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Once recentLogs reaches this size, logRequest rotates the list instead of adding to it, so
     * entries added through logRequest never push it past five.
     */
    private static final int MAX_RECENT_LOGS = 5;

    /**
     * Opens DB_NAME at schema version VERSION. createTables holds the full current schema, and
     * onUpgrade carries older files forward one threshold at a time.
     */
    public static final class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * The last onUpgrade block is guarded by oldVersion < 22. A new schema change needs a
         * higher VERSION, a new block guarded by that value, and the same change in createTables
         * so fresh installs match upgraded ones.
         */
        private static final int VERSION = 22;
        private static final String DB_NAME = "privonor.db";
        /**
         * Filled lazily by getInstance, and shared by query, delete, update and call.
         */
        public static DatabaseHelper instance;

        /**
         * Write-ahead logging lets the reader taken by query proceed while a writer from delete,
         * update or call holds the database.
         */
        public DatabaseHelper(@NonNull Context context) {
            super(context, DB_NAME, null, VERSION);
            setWriteAheadLoggingEnabled(true);
        }

        /**
         * Synchronized so that concurrent first calls from binder threads create just one helper.
         * Only the context from the first call is kept, and later contexts are ignored.
         */
        public static synchronized DatabaseHelper getInstance(@NonNull Context context) {
            if (instance == null) {
                instance = new DatabaseHelper(context);
            }
            return instance;
        }

        /**
         * Runs when the database file has no schema version yet. Any exception from createTables
         * is logged rather than rethrown, so opening goes on and the stored version advances to
         * VERSION.
         */
        @Override
        public final void onCreate(SQLiteDatabase sqLiteDatabase) {
            try {
                createTables(sqLiteDatabase);
            } catch (Exception ex) {
                SdkLog.exception("Pokemon", ex);
            }
        }

        /**
         * Every statement uses IF NOT EXISTS, so onDowngrade can call this again after its drops.
         * The primary keys declared here are what make insertWithOnConflict in call return -1 for
         * a row that is already present.
         */
        public final void createTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS AppActivityLog (package_name VARCHAR(255), start BIGINT, stop BIGINT, is_partner_app INTEGER, is_sending INTEGER DEFAULT 0, transaction_id VARCHAR(36), updated_at BIGINT DEFAULT 0, CONSTRAINT app_activity_log_primary_key PRIMARY KEY (package_name, start))");

            db.execSQL("CREATE TABLE IF NOT EXISTS PartnerApp (package_name VARCHAR(255) PRIMARY KEY, install_clicked BIGINT, installed INTEGER, hide_engagement_notif INTEGER DEFAULT 0 NOT NULL, click_uuid VARCHAR(255), view_uuid VARCHAR(255), creative_set_uuid VARCHAR(255), targeting_group_uuid VARCHAR(255), click_url VARCHAR(255), view_url VARCHAR(255), campaign_uuid VARCHAR(255), usage BIGINT DEFAULT 0, last_reward_time BIGINT DEFAULT 0,app_name VARCHAR(255),installed_at BIGINT,campaign_type VARCHAR(255), post_install_reward_coins INTEGER DEFAULT 0 NOT NULL)");

            // The foreign key names no column, so in SQLite it refers to PartnerApp's primary key,
            // package_name.
            db.execSQL("CREATE TABLE IF NOT EXISTS RewardLevel (level INTEGER, package_name VARCHAR(255), seconds BIGINT, value BIGINT, currency VARCHAR(255), CONSTRAINT reward_level_primary_key PRIMARY KEY (level, package_name), FOREIGN KEY (package_name) REFERENCES PartnerApp)");

            db.execSQL("CREATE TABLE IF NOT EXISTS AppList (package_name VARCHAR(255) PRIMARY KEY, installed_at BIGINT, flags INTEGER, seconds_sum BIGINT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS PartnerAppIcon (package_name VARCHAR(255) PRIMARY KEY, image_data BLOB )");

            db.execSQL("CREATE TABLE IF NOT EXISTS AppLaunchActivity (package_name VARCHAR(255) NOT NULL,activity_name VARCHAR(512) NOT NULL,PRIMARY KEY (package_name, activity_name))");
        }

        /**
         * Drops every table, including UsageStatsHistory, which createTables no longer makes, and
         * then rebuilds the current schema. All stored rows are lost. Any failure is logged and
         * swallowed.
         */
        @Override
        public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            try {
                db.execSQL("DROP TABLE IF EXISTS AppActivityLog");
                db.execSQL("DROP TABLE IF EXISTS PartnerApp");
                db.execSQL("DROP TABLE IF EXISTS RewardLevel");
                db.execSQL("DROP TABLE IF EXISTS UsageStatsHistory");
                db.execSQL("DROP TABLE IF EXISTS AppList");
                db.execSQL("DROP TABLE IF EXISTS PartnerAppIcon");
                db.execSQL("DROP TABLE IF EXISTS AppLaunchActivity");
                createTables(db);
                SdkLog.info("Playtime", "Successfully Downgraded DB from " + oldVersion + " to " + newVersion);
            } catch (Exception ex) {
                SdkLog.exception("Pokemon", ex);
            }
        }

        /**
         * The blocks are cumulative and run in ascending order. Each one runs when oldVersion is
         * below its threshold, so a file at version 6 runs the blocks for 7 through 22 in turn.
         * Thresholds 12 and 13 have no block. Later blocks assume the tables produced by the
         * earlier ones.
         */
        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Rebuilds RewardLevel, so any existing reward rows are discarded.
            if (oldVersion < 2) {
                db.execSQL("DROP TABLE IF EXISTS RewardLevel");
                db.execSQL("CREATE TABLE IF NOT EXISTS RewardLevel (level INTEGER, package_name VARCHAR(255), seconds BIGINT, value BIGINT, currency VARCHAR(255), CONSTRAINT reward_level_primary_key PRIMARY KEY (level, package_name), FOREIGN KEY (package_name) REFERENCES AppActivityLog)");
            }
            if (oldVersion < 3) {
                // Existing rows receive 'offerwall' through the column DEFAULT. Block 8 later
                // filters on that value.
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN ad_format VARCHAR(255) DEFAULT 'offerwall'");
            }
            if (oldVersion < 4) {
                // Adds ad_format to RewardLevel's primary key. The table is recreated empty.
                db.execSQL("DROP TABLE IF EXISTS RewardLevel");
                db.execSQL("CREATE TABLE IF NOT EXISTS RewardLevel (level INTEGER, package_name VARCHAR(255), seconds BIGINT, value BIGINT, currency VARCHAR(255), ad_format VARCHAR(100), CONSTRAINT reward_level_primary_key PRIMARY KEY (level, package_name, ad_format), FOREIGN KEY (package_name) REFERENCES AppActivityLog)");
            }
            if (oldVersion < 5) {
                // Adds five columns; existing PartnerApp rows get NULL in each of them.
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN creative_set_uuid VARCHAR(255)");

                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN targeting_group_uuid VARCHAR(255)");

                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN click_url VARCHAR(255)");

                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN view_url VARCHAR(255)");

                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN campaign_uuid VARCHAR(255)");
            }

            if (oldVersion < 6) {
                db.execSQL("ALTER TABLE AppActivityLog ADD COLUMN is_sending INTEGER DEFAULT 0");
            }

            // Android forbids changing the foreign-key setting while a transaction is open, so the
            // rebuild runs only when db has none. Otherwise it logs a warning and leaves
            // RewardLevel unchanged.
            if (oldVersion < 7) {
                // rebuild RewardLevel through a migration table with foreign keys disabled
                if (db.inTransaction()) {
                    SdkLog.warn("Playtime", "migrateSchema called with pending transaction");
                } else {
                    // The names embed oldVersion: oldVersion 5 gives _RewardLevel_5_old and
                    // _RewardLevel_5_new. The backup copy is not dropped in this block.
                    String backupTable = "_RewardLevel_" + oldVersion + "_old";
                    String migrationTable = "_RewardLevel_" + oldVersion + "_new";
                    SdkLog.debug("Playtime", "migrating table " + "RewardLevel" + " with columns " + "*");
                    SdkLog.debug("Playtime", TextConcat.join("using migration table ", migrationTable));
                    SdkLog.debug("Playtime", "disabling FK constraints");
                    // Foreign keys are turned off before beginTransaction, because the setting
                    // cannot be changed inside a transaction.
                    db.setForeignKeyConstraintsEnabled(false);
                    try {
                        SdkLog.debug("Playtime", "starting transaction");
                        db.beginTransaction();
                        SdkLog.debug("Playtime", "backing up old table");
                        db.execSQL("CREATE TABLE " + backupTable + " AS SELECT * FROM RewardLevel");
                        SdkLog.debug("Playtime", "creating migration table with new schema");
                        db.execSQL("CREATE TABLE " + migrationTable
                            + " (level INTEGER, package_name VARCHAR(255), seconds BIGINT, value BIGINT, currency VARCHAR(255), ad_format VARCHAR(100), CONSTRAINT reward_level_primary_key PRIMARY KEY (level, package_name, ad_format), FOREIGN KEY (package_name) REFERENCES PartnerApp)");
                        SdkLog.debug("Playtime", "inserting data into migration table");
                        // SELECT * relies on RewardLevel's column order (level, package_name,
                        // seconds, value, currency, ad_format), which the block for version 4
                        // established.
                        db.execSQL("INSERT INTO " + migrationTable + " SELECT * FROM RewardLevel;");
                        SdkLog.debug("Playtime", "dropping old table");
                        db.execSQL("DROP TABLE " + "RewardLevel");
                        SdkLog.debug("Playtime", "renaming migration table");
                        // Renaming gives the rebuilt table the original name, so queries against
                        // RewardLevel keep working.
                        db.execSQL("ALTER TABLE " + migrationTable + " RENAME TO RewardLevel;");
                        db.setTransactionSuccessful();
                    } catch (SQLException e) {
                        SdkLog.error("Playtime", "migration failed: " + e.toString(), e);
                    } finally {
                        SdkLog.debug("Playtime", "ending transaction");
                        // The transaction must end before foreign keys are enabled again, because
                        // the setting cannot change inside a transaction.
                        db.endTransaction();
                        db.setForeignKeyConstraintsEnabled(true);
                        SdkLog.debug("Playtime", "enabled FK constraints");
                    }
                }
            }
            if (oldVersion < 8) {
                // Deletes rows whose ad_format is anything other than 'offerwall'. A row whose
                // ad_format is NULL is kept, because NULL != 'offerwall' evaluates to NULL rather
                // than true.
                db.delete("RewardLevel", "ad_format != 'offerwall'", new String[]{});
                db.delete("PartnerApp", "ad_format != 'offerwall'", new String[]{});
            }
            if (oldVersion < 9) {
                // Adds app_name and installed_at; existing rows get NULL.
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN app_name VARCHAR(255)");
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN installed_at BIGINT");
            }
            if (oldVersion < 10) {
                // Recreates RewardLevel without ad_format and with the two-column key that
                // createTables also uses. Existing reward rows are discarded. This DROP has no IF
                // EXISTS.
                db.execSQL("DROP TABLE RewardLevel");
                db.execSQL("CREATE TABLE IF NOT EXISTS RewardLevel (level INTEGER, package_name VARCHAR(255), seconds BIGINT, value BIGINT, currency VARCHAR(255), CONSTRAINT reward_level_primary_key PRIMARY KEY (level, package_name), FOREIGN KEY (package_name) REFERENCES PartnerApp)");
            }

            // Repeats the version 9 columns. For oldVersion 8, block 9 has already added both, so
            // the first ALTER here fails with "duplicate column name: app_name". That failure is
            // swallowed, and the installed_at ALTER is never attempted. Any other SQLiteException
            // is rethrown.
            if (oldVersion < 11) {
                String message;
                try {
                    db.execSQL("ALTER TABLE PartnerApp ADD COLUMN app_name VARCHAR(255)");
                    db.execSQL("ALTER TABLE PartnerApp ADD COLUMN installed_at BIGINT");
                } catch (SQLiteException e) {
                    message = e.getMessage();
                    if (!message.startsWith("duplicate column name: app_name")) {
                        throw e;
                    }
                }

            }
            // IF NOT EXISTS makes this harmless when block 16 runs the same statement right after.
            if (oldVersion < 14) {
                db.execSQL("CREATE TABLE IF NOT EXISTS PartnerAppIcon (package_name VARCHAR(255) PRIMARY KEY, image_data BLOB )");
            }

            // Replaces UsageStatsHistory with AppList. Block 16 repeats both statements safely,
            // because both guard with IF EXISTS or IF NOT EXISTS.
            if (oldVersion < 15) {
                db.execSQL("DROP TABLE IF EXISTS UsageStatsHistory");
                db.execSQL("CREATE TABLE IF NOT EXISTS AppList (package_name VARCHAR(255) PRIMARY KEY, installed_at BIGINT, flags INTEGER, seconds_sum BIGINT)");
            }

            if (oldVersion < 16) {
                db.execSQL("CREATE TABLE IF NOT EXISTS PartnerAppIcon (package_name VARCHAR(255) PRIMARY KEY, image_data BLOB )");
                db.execSQL("DROP TABLE IF EXISTS UsageStatsHistory");
                db.execSQL("CREATE TABLE IF NOT EXISTS AppList (package_name VARCHAR(255) PRIMARY KEY, installed_at BIGINT, flags INTEGER, seconds_sum BIGINT)");
            }
            // Adds the table behind the insert_app_launch_activity_entry batches in call.
            if (oldVersion < 17) {
                db.execSQL("CREATE TABLE IF NOT EXISTS AppLaunchActivity (package_name VARCHAR(255) NOT NULL,activity_name VARCHAR(512) NOT NULL,PRIMARY KEY (package_name, activity_name))");
            }

            // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given, which
            // is why DEFAULT 0 is present.
            if (oldVersion < 18) {
                db.execSQL("ALTER TABLE AppActivityLog ADD COLUMN transaction_id VARCHAR(36)");

                db.execSQL("ALTER TABLE AppActivityLog ADD COLUMN updated_at BIGINT DEFAULT 0");
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN post_install_reward_coins INTEGER DEFAULT 0 NOT NULL");
            }

            // Drops AppActivityLog, discarding all logged activity, and recreates it with the
            // current schema, which already includes the version 18 columns.
            if (oldVersion < 19) {
                db.execSQL("DROP TABLE IF EXISTS AppActivityLog");
                db.execSQL("CREATE TABLE IF NOT EXISTS AppActivityLog (package_name VARCHAR(255), start BIGINT, stop BIGINT, is_partner_app INTEGER, is_sending INTEGER DEFAULT 0, transaction_id VARCHAR(36), updated_at BIGINT DEFAULT 0, CONSTRAINT app_activity_log_primary_key PRIMARY KEY (package_name, start))");
                db.execSQL("CREATE TABLE IF NOT EXISTS AppLaunchActivity (package_name VARCHAR(255) NOT NULL,activity_name VARCHAR(512) NOT NULL,PRIMARY KEY (package_name, activity_name))");
            }

            // For oldVersion 17, block 18 has already added post_install_reward_coins, so this
            // ALTER throws a duplicate-column error. Any exception here is logged as a warning and
            // the upgrade continues.
            if (oldVersion < 20) {
                try {
                    db.execSQL("ALTER TABLE PartnerApp ADD COLUMN post_install_reward_coins INTEGER DEFAULT 0 NOT NULL");
                } catch (Exception ex) {
                    SdkLog.warn("Playtime", "Column already exists");
                }
            }

            if (oldVersion < 21) {
                // SQLite accepts the NOT NULL because DEFAULT 0 gives existing PartnerApp rows a
                // value.
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN hide_engagement_notif INTEGER DEFAULT 0 NOT NULL");
            }

            if (oldVersion < 22) {
                // New PartnerApp column, written by the insert_partner_app batch in call.
                db.execSQL("ALTER TABLE PartnerApp ADD COLUMN campaign_type VARCHAR(255)");
            }
        }
    }

    /**
     * Rebuilds the matcher on each creation. Returns false, which reports that the provider could
     * not start, when no context is available, and in that case no pattern is registered.
     */
    @Override
    public final boolean onCreate() {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        if (getContext() != null) {
            ensureInitialized(getContext());
            // "*" matches exactly one path segment of any text, so a URI such as the one from
            // buildTableUri matches and a URI with two segments does not.
            uriMatcher.addURI(getContext().getPackageName() + ".io.privonor.sdk.contentprovider.database.AUTHORITY", "*", 1052672);
        } else {
            SdkLog.warn("Playtime", "Could not add uri match because context is null");
            return false;
        }
        return true;
    }

    /**
     * Rejects URIs outside the single pattern, then queries the table named by the path segment
     * with no GROUP BY or HAVING. The cursor comes from the shared readable database, and the
     * caller must close it.
     */
    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        try {
            Context context = getContext();

            if (context == null) {
                throw new NullPointerException("context is null");
            }

            ensureInitialized(context);

            // Logging comes before matching, so rejected URIs are recorded too.
            logRequest("QUERY", uri, projection, selection, selectionArgs, sortOrder);

            switch (uriMatcher.match(uri)) {
                case 1052672:
                    break;
                default:
                    throw new IllegalArgumentException("unsupported uri " + uri);
            }

            // A successful match guarantees exactly one path segment, so index 0 is in range.
            String tableName = uri.getPathSegments().get(0);
            if (tableName == null) {
                throw new NullPointerException("table name must not be null");
            }
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getReadableDatabase();

            return db.query(
                tableName,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                sortOrder
            );
        } catch (Exception ex) {
            // Passes the key dk_stat_a to SharedPreferencesProvider.Editor's increment and applies
            // it with the context. The original exception is then rethrown, so the caller still
            // sees it.
            new SharedPreferencesProvider.Editor().increment("dk_stat_a").apply(getContext());
            throw ex;
        }
    }

    /**
     * Ignores uri and returns the same single-item MIME type for every table. For package
     * com.example.app the type is
     * vnd.android.cursor.item/vnd.com.example.app.io.privonor.sdk.contentprovider.database.AUTHORITY.item.
     */
    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        try {
            Context context = getContext();

            if (context == null) {
                throw new NullPointerException("context is null");
            }

            String authority = context.getPackageName() +
                ".io.privonor.sdk.contentprovider.database.AUTHORITY";

            return "vnd.android.cursor.item/vnd." + authority + ".item";
        } catch (Exception ex) {
            new SharedPreferencesProvider.Editor().increment("dk_stat_a").apply(getContext());
            throw ex;
        }
    }

    /**
     * Writes nothing and always returns null; batch writes go through call instead. Each
     * invocation still passes dk_stat_a to the editor.
     */
    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        SdkLog.trace();
        new SharedPreferencesProvider.Editor().increment("dk_stat_a").apply(getContext());
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection,
        @Nullable String[] selectionArgs) {
        // The context check sits outside the try, so a null context throws without reaching the
        // dk_stat_a path.
        Context context = getContext();

        if (context == null) {
            throw new NullPointerException("context is null");
        }

        try {
            ensureInitialized(context);

            logRequest("DELETE", uri, null, selection, selectionArgs, null);

            switch (uriMatcher.match(uri)) {
                case 1052672:
                    break;
                default:
                    throw new IllegalArgumentException("unsupported uri " + uri);
            }

            String tableName = uri.getPathSegments().get(0);

            if (tableName == null) {
                throw new IllegalArgumentException("table name must not be null");
            }

            // "1" is a WHERE clause that is true for every row, so a null selection deletes the
            // whole table and numDeleted counts those rows.
            if (selection == null) {
                selection = "1";
            }
            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();
            int numDeleted = 0;
            // The delete commits only if it returns without throwing. Otherwise endTransaction
            // rolls it back and the outer catch records the failure.
            try {
                db.beginTransaction();
                numDeleted = db.delete(tableName, selection, selectionArgs);
                SdkLog.debug("Playtime", "Deleted " + numDeleted + " records from " + tableName);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            return numDeleted;
        } catch (Exception ex) {
            new SharedPreferencesProvider.Editor().increment("dk_stat_a").apply(context);
            throw ex;
        }
    }

    /**
     * Matches and resolves the table the same way delete does, then applies values to the rows
     * chosen by selection and returns the number of rows changed.
     */
    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
        @Nullable String[] selectionArgs) {
        Context context = getContext();

        if (context == null) {
            throw new NullPointerException("context is null");
        }

        try {
            ensureInitialized(context);

            logRequest("UPDATE", uri, null, selection, selectionArgs, null);

            switch (uriMatcher.match(uri)) {
                case 1052672:
                    break;
                default:
                    throw new IllegalArgumentException("unsupported uri " + uri);
            }

            String tableName = uri.getPathSegments().get(0);

            if (tableName == null) {
                throw new IllegalArgumentException("table name must not be null");
            }

            SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

            int updated = 0;
            // A failed update leaves the transaction unmarked, so endTransaction rolls it back
            // before the outer catch rethrows.
            db.beginTransaction();
            try {
                updated = db.update(tableName, values, selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            return updated;
        } catch (Exception ex) {
            new SharedPreferencesProvider.Editor().increment("dk_stat_a").apply(context);
            throw ex;
        }
    }

    /**
     * method picks a batch writer and tableName names its target table. A method with no matching
     * case writes nothing, and every path returns null. Each batch bundle carries an int "count"
     * and entry bundles under the keys "0" to "count - 1": count 2 reads "0" and "1". A missing
     * count reads as 0, so nothing is written, and missing entries are skipped.
     */
    @Override
    public final Bundle call(@NonNull String method, String tableName, Bundle bundle) {
        Context context = getContext();

        if (context == null) {
            throw new NullPointerException("context is null");
        }

        ensureInitialized(context);

        // The call arguments go into the projection slot of the log entry, so a null bundle throws
        // here, before the try.
        logRequest("CALL", null, new String[]{method, tableName, bundle.toString()}, null, null, null);

        SQLiteDatabase db = DatabaseHelper.getInstance(context).getWritableDatabase();

        try {
            switch (method) {
                case "insert_app_activity_log_entry": {
                    // Each batch runs in one transaction, so an exception partway through rolls
                    // back every row of that batch.
                    db.beginTransaction();
                    try {
                        int count = bundle.getInt("count");

                        for (int i = 0; i < count; i++) {
                            Bundle entryBundle = bundle.getBundle(String.valueOf(i));
                            if (entryBundle != null) {
                                ContentValues values = new ContentValues();
                                values.put("package_name", entryBundle.getString("package_name"));
                                values.put("start", entryBundle.getLong("start"));
                                values.put("stop", entryBundle.getLong("stop"));
                                // Boolean values go into SQLite as 1 or 0. Keys absent from
                                // entryBundle come back as 0, false or null, and those defaults
                                // are written as they are.
                                values.put("is_partner_app", entryBundle.getBoolean("is_partner_app"));
                                values.put("is_sending", entryBundle.getBoolean("is_sending"));
                                values.put("transaction_id", entryBundle.getString("transaction_id"));
                                values.put("updated_at", entryBundle.getLong("updated_at"));
                                // CONFLICT_IGNORE returns -1 when a row with the same
                                // (package_name, start) key exists. The update below then rewrites
                                // that row, which turns the pair of calls into an upsert.
                                long newId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                                // an entry with the same primary key exists, so overwrite it instead
                                if (newId == -1) {
                                    // package_name is bound as an argument, and start, being a
                                    // long, is appended as a number. For start 5000 the clause is
                                    // "package_name = ? AND start = 5000".
                                    db.update(tableName, values, "package_name = ? AND start = " + entryBundle.getLong("start"), new String[]{entryBundle.getString("package_name")});
                                }
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }
                case "insert_app_launch_activity_entry": {
                    db.beginTransaction();
                    try {
                        int count = bundle.getInt("count");

                        for (int i = 0; i < count; i++) {
                            Bundle entryBundle = bundle.getBundle(String.valueOf(i));
                            if (entryBundle != null) {
                                ContentValues values = new ContentValues(2);
                                values.put("package_name", entryBundle.getString("package_name"));
                                values.put("activity_name", entryBundle.getString("activity_name"));
                                // Both columns form the primary key, so a duplicate entry is
                                // dropped and there is nothing to update.
                                db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }


                case "insert_partner_app_icon": {
                    db.beginTransaction();
                    try {
                        int count = bundle.getInt("count");

                        for (int i = 0; i < count; i++) {
                            Bundle entryBundle = bundle.getBundle(String.valueOf(i));
                            if (entryBundle != null) {

                                ContentValues values = new ContentValues(2);
                                values.put("package_name", entryBundle.getString("package_name"));
                                values.put("image_data", entryBundle.getByteArray("image_data"));

                                // On a package_name conflict, the update replaces the stored
                                // image_data with the new bytes.
                                long newId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                                if (newId == -1) {
                                    db.update(tableName, values, "package_name = ?",
                                        new String[]{entryBundle.getString("package_name")});
                                }
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }

                case "insert_app_list_entry": {
                    db.beginTransaction();
                    try {
                        int count = bundle.getInt("count");

                        for (int i = 0; i < count; i++) {
                            Bundle entryBundle = bundle.getBundle(String.valueOf(i));
                            if (entryBundle != null) {

                                ContentValues values = new ContentValues(4);
                                values.put("package_name", entryBundle.getString("package_name"));
                                values.put("installed_at", entryBundle.getLong("installed_at"));
                                values.put("flags", entryBundle.getInt("flags"));
                                values.put("seconds_sum", entryBundle.getLong("seconds_sum"));
                                // Upsert keyed on package_name, as for icons. Every one of the
                                // four columns is overwritten on conflict.
                                long newId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                                if (newId == -1) {
                                    db.update(tableName, values, "package_name = ?",
                                        new String[]{entryBundle.getString("package_name")});
                                }
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }

                case "insert_partner_app": {
                    db.beginTransaction();
                    try {
                        int count = bundle.getInt("count");

                        for (int i = 0; i < count; i++) {
                            Bundle entryBundle = bundle.getBundle(String.valueOf(i));
                            if (entryBundle != null) {
                                // The capacity is only a sizing hint; seventeen values are put.
                                ContentValues values = new ContentValues(14);
                                values.put("package_name", entryBundle.getString("package_name"));
                                values.put("install_clicked", entryBundle.getLong("install_clicked"));
                                values.put("installed", entryBundle.getBoolean("installed"));
                                values.put("click_uuid", entryBundle.getString("click_uuid"));
                                values.put("view_uuid", entryBundle.getString("view_uuid"));
                                values.put("creative_set_uuid", entryBundle.getString("creative_set_uuid"));
                                values.put("targeting_group_uuid", entryBundle.getString("targeting_group_uuid"));
                                values.put("click_url", entryBundle.getString("click_url"));
                                values.put("view_url", entryBundle.getString("view_url"));
                                values.put("campaign_uuid", entryBundle.getString("campaign_uuid"));
                                values.put("usage", entryBundle.getLong("usage"));
                                values.put("last_reward_time", entryBundle.getLong("last_reward_time"));
                                values.put("app_name", entryBundle.getString("app_name"));
                                values.put("installed_at", entryBundle.getLong("installed_at"));
                                values.put("post_install_reward_coins", entryBundle.getInt("post_install_reward_coins"));
                                values.put("hide_engagement_notif", entryBundle.getBoolean("hide_engagement_notif"));
                                values.put("campaign_type", entryBundle.getString("campaign_type"));
                                // On conflict, the update overwrites every column listed above.
                                // Fields missing from entryBundle therefore replace stored values
                                // with 0, false or null.
                                long newId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);

                                // we have a conflict, another entry exists in db with same primary key
                                // hence we are going to update that entry from db
                                if (newId == -1) {
                                    db.update(tableName, values, "package_name = ?",
                                        new String[]{entryBundle.getString("package_name")});
                                }
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }

                case "insert_reward_level": {
                    db.beginTransaction();
                    try {
                        int count = bundle.getInt("count");
                        for (int i = 0; i < count; i++) {
                            Bundle entryBundle = bundle.getBundle(String.valueOf(i));
                            if (entryBundle != null) {
                                ContentValues values = new ContentValues(5);
                                values.put("level", entryBundle.getInt("level"));
                                values.put("package_name", entryBundle.getString("package_name"));
                                values.put("seconds", entryBundle.getLong("seconds"));
                                values.put("value", entryBundle.getLong("value"));
                                values.put("currency", entryBundle.getString("currency"));
                                long newId = db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
                                if (newId == -1) {
                                    // The WHERE clause matches the (level, package_name) key from
                                    // createTables and block 10: level 3 gives "package_name = ?
                                    // AND level = 3".
                                    db.update(tableName, values, "package_name = ? AND level = " + entryBundle.getInt("level"),
                                        new String[]{entryBundle.getString("package_name")});
                                }
                            }
                        }
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    break;
                }
            }
        } catch (Exception ex) {
            // Any transaction opened above has already been rolled back by its finally. The
            // failure is logged and dk_stat_a is recorded before the exception goes back to the
            // caller.
            SdkLog.exception("Pokemon", ex);
            new SharedPreferencesProvider.Editor().increment("dk_stat_a").apply(getContext());
            throw ex;
        }
        return null;
    }

    /**
     * Builds one " | "-separated line from the timestamp, type, uri, projection, selection,
     * arguments and sort order, then stores it in recentLogs, which stays in order from oldest to
     * newest. Any exception is logged and swallowed, so recording a request never fails the
     * request itself.
     */
    public static void logRequest(String type, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            String entry = System.currentTimeMillis() + " | " + type + " | " + uri + " | " + Arrays.toString(projection) + " | " + selection + " | " + Arrays.toString(selectionArgs) + " | " + sortOrder;
            // The size check, rotate and set must act as one step. Locking recentLogs itself also
            // blocks the synchronized list's own operations from other threads during it.
            synchronized (recentLogs) {
                if (recentLogs.size() == MAX_RECENT_LOGS) {
                    // With a full list [a, b, c, d, e], the rotate gives [b, c, d, e, a]. The set
                    // then replaces the oldest entry, now last, to give [b, c, d, e, f].
                    Collections.rotate(recentLogs, -1);
                    recentLogs.set(MAX_RECENT_LOGS - 1, entry);
                } else {
                    recentLogs.add(entry);
                }
            }
        } catch (Exception exception) {
            SdkLog.exception("Pokemon", exception);
        }
    }

    /**
     * Appends the package name and the same authority suffix that onCreate registers, then adds
     * tableName as one encoded path segment. The resulting URI therefore matches the "*" pattern:
     * table PartnerApp gives the path /PartnerApp.
     */
    public static Uri buildTableUri(@NonNull Context context, String tableName) {
        StringBuilder path = StringBuilderFactory.create("content://");
        path.append(context.getPackageName());
        path.append(".io.privonor.sdk.contentprovider.database.AUTHORITY");

        return Uri.parse(path.toString()).buildUpon().appendPath(tableName).build();
    }

    /**
     * The flag is set only after initialize returns, so if initialize throws, the next call tries
     * again. The check and the set are not synchronized.
     */
    public static void ensureInitialized(@NonNull Context context) {
        if (!initialized) {
            ProviderInitializer.initialize(context);
            initialized = true;
        }
    }

}
