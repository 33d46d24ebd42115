/*
 * Stores key–value settings in one private SharedPreferences file named "privonor" behind a
 * ContentProvider, so callers reach it through ContentResolver URIs under an authority made of the
 * package name plus a fixed suffix. Static readers build a typed path such as int/<name> or a
 * multiple query of key=type pairs. The provider's query turns the matched code into a
 * MatrixCursor, and the reader unpacks it, falling back to the caller's default on a null cursor
 * or an exception. Writes collect values in an Editor and send them as one insert, where each
 * value's class picks the SharedPreferences put call. A key-based semaphore keeps an expiry and a
 * UUID in the same preferences, guarded by a per-instance lock and reached through call().
 */
package io.privonor.sdk.internal;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ErrorReport;
import androidx.annotation.Nullable;
import unnamed.PreferencesWrapper;
import androidx.annotation.RestrictTo;
import unnamed.SdkLog;
import unnamed.Strings;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SharedPreferencesProvider extends ContentProvider {

    /**
     * Appended to the package name to form the authority; getType and Semaphore.release reuse it,
     * so it must match the authority the provider is registered under.
     */
    private static final String AUTHORITY_SUFFIX =
            ".io.privonor.sdk.contentprovider.sharedpreferences.AUTHORITY";

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until initAuthority runs; it is set once and then shared by every instance and static
     * caller in the process.
     */
    public static final AtomicReference<UriMatcher> uriMatcher = new AtomicReference<>(null);
    public static final AtomicReference<Uri> authorityUri = new AtomicReference<>(null);

    /**
     * Flipped by initStats so ErrorReport.init runs at most once per process.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Per-thread re-entrancy guard: reportError calls getBoolean, and a failing getBoolean calls
     * reportError again, so without this flag a broken provider would recurse.
     */
    private static final ThreadLocal<Boolean> reportingError = new ThreadLocal<>();

    // region Reader methods

    public static AtomicReference<Uri> getAuthorityUri() {
        return SharedPreferencesProvider.authorityUri;
    }

    /**
     * Same as initAuthority; the editor uses it when the authority URI is still null.
     */
    public static void init(Context context) {
        initAuthority(context);
    }

    /**
     * Builds an error report tagged with the failing method name and sends it, adding the screen
     * state and a boolean read back through this provider.
     */
    public static void reportError(@Nullable Context context,
                                   @NonNull String methodName, Throwable throwable) {
        // Without a context neither the device state nor the provider can be reached, so the
        // report is dropped with a warning.
        if (context == null) {
            SdkLog.warn("PrivonorSPP", "sendErrorReport: failed to send error report, context is null");
            return;
        }
        // The application context is handed to DeviceUtil, while the provider read keeps the
        // caller's context.
        final Context appContext = context.getApplicationContext();

        // A failure while gathering this report's own flags is not reported again.
        if (Boolean.TRUE.equals(reportingError.get())) {
            return;
        }
        // Set before the report is built so that the nested getBoolean failure path returns at the
        // check above.
        reportingError.set(Boolean.TRUE);
        try {
            ErrorReport.builder("webview")
                    .message("Error in SharedPreferencesProvider")
                    .throwable(throwable)
                    .extra("MethodName", methodName)
                    .flag("IsScreenOn", DeviceUtil.isScreenOn(appContext))
                    .flag("IsDreaming", getBoolean(context, "o", false))
                    .send();
        } finally {
            // Cleared in finally so a throwing send does not block all later reports on this
            // thread.
            reportingError.remove();
        }
    }

    /**
     * Used by Editor.apply so its failures carry a fixed method name.
     */
    public static void reportApplyError(Context context, Throwable e) {
        reportError(context, "Editor#apply", e);
    }

    /**
     * Queries int/<name> and reads column 0 of the first row; the provider returns a cursor with
     * no rows for a missing key, so moveToFirst fails and the default is kept.
     */
    public static int getInt(@NonNull Context context, String name, int defaultValue) {
        final long start = System.nanoTime();
        int value = defaultValue;
        Cursor cursor = null;
        try {
            final Uri uri = buildUri(context, name, "int");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // A null cursor returns early, which also skips the timing log below.
            if (cursor == null) {
                return defaultValue;
            }
            if (cursor.moveToFirst()) {
                value = cursor.getInt(0);
            }
        } catch (Exception exception) {
            // Every failure, including an exception thrown back from the provider, is logged and
            // reported, and the default is returned.
            SdkLog.error("PrivonorSPP", exception);
            reportError(context, "getInt", exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The elapsed nanoseconds are divided by 1e6 for milliseconds, so 2,500,000 ns logs as
        // 2.5ms.
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getInt took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return value;
    }

    /**
     * Same flow as getInt against long/<name>, reading column 0 as a long.
     */
    public static long getLong(@NonNull Context context, String name, long defaultValue) {
        final long start = System.nanoTime();
        long value = defaultValue;
        Cursor cursor = null;
        try {
            final Uri uri = buildUri(context, name, "long");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return defaultValue;
            }
            if (cursor.moveToFirst()) {
                value = cursor.getLong(0);
            }
        } catch (Exception exception) {
            SdkLog.error("PrivonorSPP", exception);
            reportError(context, "getLong", exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getLong took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return value;
    }

    /**
     * Same flow as getInt against float/<name>, reading column 0 as a float.
     */
    public static float getFloat(@NonNull Context context, String name, float defaultValue) {
        final long start = System.nanoTime();
        float value = defaultValue;
        Cursor cursor = null;
        try {
            final Uri uri = buildUri(context, name, "float");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return defaultValue;
            }
            if (cursor.moveToFirst()) {
                value = cursor.getFloat(0);
            }
        } catch (Exception exception) {
            SdkLog.error("PrivonorSPP", exception);
            reportError(context, "getFloat", exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getFloat took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return value;
    }

    /**
     * Same flow as getInt against string/<name>; a present key whose stored value reads as null
     * returns null, not the default.
     */
    public static String getString(@NonNull Context context, String name, String defaultValue) {
        final long start = System.nanoTime();
        String value = defaultValue;
        Cursor cursor = null;
        try {
            final Uri uri = buildUri(context, name, "string");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return defaultValue;
            }
            if (cursor.moveToFirst()) {
                value = cursor.getString(0);
            }
        } catch (Exception exception) {
            SdkLog.error("PrivonorSPP", exception);
            reportError(context, "getString", exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getString took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return value;
    }

    /**
     * The provider sends booleans as 1 or 0, so any positive int in column 0 reads as true.
     */
    public static boolean getBoolean(@NonNull Context context, String name, boolean defaultValue) {
        final long start = System.nanoTime();
        boolean value = defaultValue;
        Cursor cursor = null;
        try {
            Uri uri = buildUri(context, name, "boolean");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return defaultValue;
            }
            if (cursor.moveToFirst()) {
                value = cursor.getInt(0) > 0;
            }
        } catch (Exception exception) {
            SdkLog.error("PrivonorSPP", exception);
            reportError(context, "getBoolean", exception);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getBoolean took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return value;
    }

    public static Map<String, String> getAll(@NonNull Context context) {
        final long start = System.nanoTime();
        final Map<String, String> toReturn = new HashMap<>();
        Cursor cursor = null;
        try {
            final Uri uri = buildUri(context, "null", "all");
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return toReturn;
            }
            // Only the first row is read, since the provider's all branch builds exactly one row.
            if (cursor.moveToNext()) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    toReturn.put(cursor.getColumnName(i), cursor.getString(i));
                }
            }
        } catch (Exception e) {
            SdkLog.error("PrivonorSPP", e);
            reportError(context, "getAll", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getAll took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return toReturn;
    }

    @NonNull
    public static ValueMap getMultiple(@NonNull Context context, KeyValue... keys) {
        final long start = System.nanoTime();
        final Map<String, Object> values = new HashMap<>();
        final ValueMap valueMap = new ValueMap(values);

        // An empty request returns an empty map without any provider call.
        if (keys.length == 0) {
            return valueMap;
        }

        Cursor cursor = null;
        try {
            // The authority is built on first use, as buildUri does.
            if (authorityUri.get() == null) {
                initAuthority(context);
            }
            Uri.Builder builder = authorityUri.get().buildUpon();
            builder.appendPath("multiple");
            for (KeyValue p : keys) {
                // Uri query parameters keep one name per key, so a key passed twice with different
                // types is answered with the type given first.
                builder.appendQueryParameter(p.name, p.value);
            }
            final Uri uri = builder.build();
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return valueMap;
            }

            // Each row holds name, type tag and value in columns 0 to 2, and the type tag picks
            // the getter for column 2.
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String type = cursor.getString(1);

                switch (type) {
                    case "int":
                        values.put(name, cursor.getInt(2));
                        break;
                    case "long":
                        values.put(name, cursor.getLong(2));
                        break;
                    case "float":
                        values.put(name, cursor.getFloat(2));
                        break;
                    case "double":
                        values.put(name, cursor.getDouble(2));
                        break;
                    case "string":
                        values.put(name, cursor.getString(2));
                        break;
                    case "boolean":
                        // Booleans arrive as 1 or 0; only 1 maps to true here.
                        values.put(name, cursor.getInt(2) == 1);
                        break;
                    default:
                        // An unknown tag stores null, so the key is present but every ValueMap
                        // getter returns the caller's default for it.
                        values.put(name, null);
                        break;
                }
            }
            cursor.close();
        } catch (Exception exception) {
            // Failures are logged only, not reported, and whatever rows were read before the
            // failure stay in the map.
            SdkLog.error("PrivonorSPP", exception);
        }
        final long end = System.nanoTime();
        SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.getMultiple took "
                + ((double) (end - start) / 1.0e6d) + "ms");
        return valueMap;
    }

    // endregion

    // region Writer methods

    public static Uri buildUri(@NonNull Context context, String name, String type) {
        if (authorityUri.get() == null) {
            initAuthority(context);
        }
        return authorityUri.get()
                .buildUpon()
                .appendPath(type)
                .appendPath(name)
                .build();
    }

    /**
     * Buffers writes in a ContentValues that nothing sends until apply; values are not cleared
     * after apply, so reusing an editor sends its earlier entries again.
     */
    public static final class Editor {

        public final ContentValues values = new ContentValues();

        /**
         * The provider's insert removes a key whose value is null.
         */
        public Editor putNull(String key) {
            values.putNull(key);
            return this;
        }

        /**
         * Sends an increment marker rather than a value: 250 becomes "$__PRIVONOR_INCR__250", and
         * the provider adds 250 to the long stored under dk_stat_d.
         */
        public Editor addDuration(long mills) {
            return putString("dk_stat_d", "$__PRIVONOR_INCR__" + Long.toString(mills));
        }

        /**
         * Marker with a fixed step of 1; the provider parses the suffix and adds it to the stored
         * long, starting from 0 when the key is absent.
         */
        public Editor increment(String key) {
            final long incr = 1L;
            return putString(key, "$__PRIVONOR_INCR__" + Long.toString(incr));
        }

        /**
         * The provider stores a double as its raw long bits, so it reads back correctly only
         * through the double paths, not through getLong.
         */
        public Editor putDouble(String key, double value) {
            values.put(key, Double.valueOf(value));
            return this;
        }

        public Editor putFloat(String key, float value) {
            values.put(key, Float.valueOf(value));
            return this;
        }

        public Editor putInt(String key, int value) {
            values.put(key, Integer.valueOf(value));
            return this;
        }

        public Editor putLong(String key, long value) {
            values.put(key, Long.valueOf(value));
            return this;
        }

        public Editor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            values.put(key, Boolean.valueOf(value));
            return this;
        }

        @SuppressWarnings("EmptyCatchBlock")
        public void apply(@NonNull Context context) {
            final long start = System.nanoTime();
            try {
                final ContentResolver resolver = context.getContentResolver();
                if (SharedPreferencesProvider.getAuthorityUri().get() == null) {
                    SharedPreferencesProvider.init(context);
                }
                resolver.insert(
                        SharedPreferencesProvider.getAuthorityUri()
                                .get()
                                .buildUpon()
                                .appendPath("insert")
                                .build()
                        , values);
            } catch (Exception e) {
                SdkLog.error("PrivonorSPP", e);
                try {
                    // The failure counter is bumped with a nested editor, except when this batch
                    // already writes dk_stat_b, so a failing counter write cannot trigger itself
                    // again.
                    if (!values.containsKey("dk_stat_b")) {
                        new Editor().increment("dk_stat_b").apply(context);
                    }
                } catch (Exception ignored) {
                    // failing to count the failure must not crash
                }
                // The report is sent even when bumping the counter also failed.
                reportApplyError(context, e);
            }
            final long end = System.nanoTime();
            SdkLog.debug("PrivonorSPP", "SharedPreferencesProvider.Editor.apply took "
                    + ((double) (end - start) / 1.0e6d) + "ms");
        }

        public Editor() {
        }
    }

    // endregion

    @Override
    public final boolean onCreate() {
        // getContext is set by the time onCreate runs, so the stats and the authority are ready
        // before the first query or insert.
        initStats(getContext());
        initAuthority(getContext());
        return true;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        // Every URI gets the same single-item MIME type built from the package name and the
        // authority suffix.
        return "vnd.android.cursor.item/vnd." + getContext().getPackageName()
                + AUTHORITY_SUFFIX + ".item";
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // The statics can be empty when the provider is reached before onCreate filled them in
        // this process state, so stats init is repeated; it is a no-op after the first time.
        initStats(getContext());
        // Only the insert path with non-null values is accepted; anything else reaches the
        // IllegalArgumentException at the end.
        if (uriMatcher.get().match(uri) == 0x011101 && values != null) {
            final SharedPreferences prefs =
                    getContext().getSharedPreferences("privonor", Context.MODE_PRIVATE);
            final SharedPreferences.Editor prefsEditor = prefs.edit();
            for (Map.Entry<String, Object> pair : values.valueSet()) {
                String key = pair.getKey();
                Object value = pair.getValue();
                // The exact class is compared, so a subclass of a supported type counts as
                // unsupported.
                final Class<?> valueType = value == null ? null : value.getClass();
                // Null comes from putNull and removes the key.
                if (value == null) {
                    prefsEditor.remove(key);
                } else if (valueType == Integer.class) {
                    prefsEditor.putInt(key, (Integer) value);
                } else if (valueType == Long.class) {
                    prefsEditor.putLong(key, (Long) value);
                } else if (valueType == Float.class) {
                    prefsEditor.putFloat(key, (Float) value);
                } else if (valueType == Double.class) {
                    // Doubles are kept as their raw bits in a long slot, matching the decode in
                    // query.
                    prefsEditor.putLong(key, Double.doubleToLongBits((Double) value));
                } else if (valueType == String.class && ((String) value).startsWith("$__PRIVONOR_INCR__")) {
                    // falls back to 1 if the stored value or the increment can't be read
                    long newValue = 1L;
                    // Adds the suffix to the stored long: stored 5 with marker suffix 3 writes 8;
                    // an unparsable suffix or a non-long stored value leaves the result at 1.
                    try {
                        newValue = prefs.getLong(key, 0L)
                                + Long.parseLong(((String) value).substring("$__PRIVONOR_INCR__".length()));
                    } catch (Exception ignored) {
                        // Don't care
                    }
                    prefsEditor.putLong(key, newValue);
                } else if (valueType == String.class) {
                    prefsEditor.putString(key, (String) value);
                } else if (valueType == Boolean.class) {
                    prefsEditor.putBoolean(key, (Boolean) value);
                } else {
                    // Throwing here stops the loop before prefsEditor.apply, so none of the batch
                    // is written.
                    throw new IllegalArgumentException("unsupported type "
                            + value.getClass().getName());
                }
            }
            // SharedPreferences.apply updates memory at once and writes to disk in the background.
            prefsEditor.apply();
            // No row URI is returned for an insert.
            return null;
        }
        throw new IllegalArgumentException("unsupported uri " + uri);
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues values,
                            @Nullable String selection, @Nullable String[] selectionArgs) {
        // Updates are not supported; all writes go through insert.
        return 0;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String selection,
                            @Nullable String[] selectionArgs) {
        // Deletes are not supported; removing a key means inserting a null value.
        return 0;
    }

    @Nullable
    @Override
    public final Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // Handles the semaphore methods; any other method name and any failure return null.
        final Context context = getContext();
        if (context == null) {
            return null;
        }

        try {
            switch (method) {
                case "acquire_sem": {
                    if (extras == null) {
                        return null;
                    }
                    // A missing timeout reads as 0, which acquireSem rejects, so the caller gets
                    // null.
                    final Semaphore sem = acquireSem(extras.getString("key"), extras.getLong("timeout"));
                    if (sem == null) {
                        return null;
                    }
                    final Bundle semBundle = new Bundle(2);
                    // Returns the new owner's UUID and its absolute expiry in epoch milliseconds,
                    // which acquireRemoteSem turns back into a Semaphore.
                    semBundle.putString("sem_uuid", Semaphore.uuidOf(sem));
                    semBundle.putLong("timeout", Semaphore.expiryOf(sem));
                    return semBundle;
                }
                case "release_sem": {
                    if (extras == null) {
                        return null;
                    }
                    final String uuid = extras.getString("sem_uuid");
                    final String key = extras.getString("key");
                    if (uuid == null) {
                        return null;
                    }
                    // Release needs the UUID that was returned on acquire; without it the call
                    // returns null.
                    releaseSem(key, uuid);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            // Exceptions are logged and not sent back to the caller, who only sees a null bundle.
            SdkLog.errorWithMessage("PrivonorSPP", "SPP Call Failed with Exception", e);
        }
        return null;
    }

    /**
     * Static and synchronized with getAndSet, so ErrorReport.init runs once even when onCreate,
     * insert and query race.
     */
    public synchronized static void initStats(@NonNull Context context) {
        if (context != null) {
            if (!SharedPreferencesProvider.initialized.getAndSet(true)) {
                ErrorReport.init(context);
            }
        }
    }

    /**
     * Builds the match table and base URI once; both are set only while still null, so later calls
     * keep the first values, and the method is synchronized so racing threads do not build them
     * twice.
     */
    public static synchronized void initAuthority(@NonNull Context context) {
        String authority = Strings.concat(context.getPackageName(), AUTHORITY_SUFFIX);
        if (SharedPreferencesProvider.uriMatcher.get() == null) {
            final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
            matcher.addURI(authority, "insert", 0x011101);
            matcher.addURI(authority, "multiple", 0x011100);
            // The "*" wildcard matches one path segment, so int/a matches while int/a/b does not.
            matcher.addURI(authority, "int/*", 0x010100);
            matcher.addURI(authority, "long/*", 0x010101);
            matcher.addURI(authority, "float/*", 0x010102);
            matcher.addURI(authority, "double/*", 0x010103);
            matcher.addURI(authority, "string/*", 0x010104);
            matcher.addURI(authority, "boolean/*", 0x010105);
            matcher.addURI(authority, "all/*", 0x010106);
            SharedPreferencesProvider.uriMatcher.set(matcher);
        }
        if (SharedPreferencesProvider.authorityUri.get() == null) {
            SharedPreferencesProvider.authorityUri.set(Uri.parse("content://" + authority));
        }
    }

    /**
     * Serves the multiple query with name/type/value rows, and the single-key and all queries with
     * one column named after the key.
     */
    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        initStats(getContext());
        final int type = uriMatcher.get().match(uri);
        // The multiple branch reads each query parameter as a key and its value as the type tag.
        if (type == 0x011100) {
            final Context context = getContext();
            try {
                final MatrixCursor toReturn = new MatrixCursor(new String[]{"name", "type", "value"});
                final PreferencesWrapper prefs = new PreferencesWrapper(
                        context.getSharedPreferences("privonor", Context.MODE_PRIVATE));
                // Keys not in the preferences produce no row, which getMultiple sees as absent.
                for (String key : uri.getQueryParameterNames()) {
                    if (!prefs.contains(key)) {
                        continue;
                    }
                    MatrixCursor.RowBuilder row = toReturn.newRow();
                    row.add(key);
                    String keyType = uri.getQueryParameter(key);
                    switch (keyType) {
                        case "int":
                            row.add("int");
                            row.add(prefs.getInt(key, 0));
                            break;
                        case "long":
                            row.add("long");
                            row.add(prefs.getLong(key, 0L));
                            break;
                        case "float":
                            row.add("float");
                            row.add(prefs.getFloat(key, 0f));
                            break;
                        case "double":
                            row.add("double");
                            // Doubles are rebuilt from long bits; a missing key would decode the
                            // bits of 0.0 back to 0.0.
                            row.add(Double.longBitsToDouble(prefs.getLong(key, Double.doubleToLongBits(0.))));
                            break;
                        case "string":
                            row.add("string");
                            row.add(prefs.getString(key, null));
                            break;
                        case "boolean":
                            row.add("boolean");
                            // Booleans are sent as 1 or 0, matching what getBoolean and
                            // getMultiple decode.
                            row.add(prefs.getBoolean(key, false) ? 1 : 0);
                            break;
                        default:
                            throw new IllegalArgumentException("unsupported type " + keyType);
                    }
                }
                return toReturn;
            } catch (Exception e) {
                // The failure is counted through a write back into this provider and then rethrown
                // to the resolver caller.
                new Editor().increment("dk_stat_b").apply(context);
                throw e;
            }
        }

        // Single-key paths are type/name, so segment 1 is the key and also the name of the
        // cursor's only column.
        final String name = uri.getPathSegments().get(1);
        final Context context = getContext();
        try {
            final MatrixCursor toReturn = new MatrixCursor(new String[]{name});
            final PreferencesWrapper prefs = new PreferencesWrapper(
                    context.getSharedPreferences("privonor", Context.MODE_PRIVATE));
            // A missing key gives a cursor with no rows, which readers treat as use-the-default;
            // the all path skips this check because its name is the "null" placeholder.
            if (type != 0x010106 && !prefs.contains(name)) {
                return toReturn;
            }
            // The row is added before the switch; the all case discards this cursor and returns
            // its own.
            MatrixCursor.RowBuilder row = toReturn.newRow();
            switch (type) {
                case 0x010100:
                    row.add(prefs.getInt(name, 0));
                    break;
                case 0x010101:
                    row.add(prefs.getLong(name, 0L));
                    break;
                case 0x010102:
                    row.add(prefs.getFloat(name, 0f));
                    break;
                case 0x010103:
                    row.add(Double.longBitsToDouble(prefs.getLong(name, Double.doubleToLongBits(0.))));
                    break;
                case 0x010104:
                    row.add(prefs.getString(name, null));
                    break;
                case 0x010105:
                    row.add(prefs.getBoolean(name, false) ? 1 : 0);
                    break;
                // Returns one row with a column per key and cells made by String.valueOf, so {a=1,
                // b=true} gives columns a, b and cells "1", "true"; doubles show as their long
                // bits.
                case 0x010106:
                    final Map<String, ?> all = prefs.getAll();
                    final MatrixCursor newToReturn = new MatrixCursor(all.keySet().toArray(new String[0]));
                    final List<String> values = new ArrayList<>();
                    for (Object o : all.values()) {
                        values.add(String.valueOf(o));
                    }
                    newToReturn.addRow(values);
                    return newToReturn;
                default:
                    // Reached for codes without a case here, such as insert or multiple-shaped
                    // paths that fall through.
                    throw new IllegalArgumentException("unsupported type " + type);
            }
            return toReturn;
        } catch (Exception e) {
            // Same count-and-rethrow as the multiple branch.
            new Editor().increment("dk_stat_b").apply(context);
            throw e;
        }
    }

    // region Semaphores

    // Asks the provider for the "bf" semaphore with a one minute timeout.
    @Nullable
    public static Semaphore acquireRemoteSem(@NonNull Context context) {
        // Returns null when the provider refuses, for example while another owner's expiry is
        // still in the future.
        final Bundle request = new Bundle(2);
        request.putLong("timeout", 60000L);
        request.putString("key", "bf");
        final ContentResolver resolver = context.getContentResolver();
        if (authorityUri.get() == null) {
            initAuthority(context);
        }
        // The call goes to the bare authority URI; the provider's call uses only the method name
        // and extras.
        final Bundle result = resolver.call(authorityUri.get().buildUpon().build(), "acquire_sem", null, request);
        if (result == null) {
            return null;
        }
        // Built with the provider's UUID and expiry so a later release matches the stored owner.
        return new Semaphore(result.getString("sem_uuid"), "bf", result.getLong("timeout"));
    }

    /**
     * Holds one acquisition: the owner UUID, the key it locks and the absolute expiry in epoch
     * milliseconds.
     */
    public static final class Semaphore {

        public final String uuid;

        public final String key;

        public final long expiryTime;

        /**
         * Used by acquireSem for a new owner, with a fresh random UUID.
         */
        Semaphore(String key, long expiryTime) {
            this.key = key;
            this.uuid = UUID.randomUUID().toString();
            this.expiryTime = expiryTime;
        }

        /**
         * Rebuilds an acquisition on the caller's side from the values the provider returned.
         */
        Semaphore(String uuid, String key, long expiryTime) {
            this.uuid = uuid;
            this.key = key;
            this.expiryTime = expiryTime;
        }

        /**
         * ContentResolver.call with an authority string exists from Android Q on, so older
         * versions skip the release and rely on expiry; an already expired semaphore is not
         * released because acquireSem treats it as free.
         */
        public void release(Context context) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return;
            }
            if (System.currentTimeMillis() >= this.expiryTime) {
                return;
            }
            final Bundle releaseBundle = new Bundle(2);
            releaseBundle.putString("sem_uuid", this.uuid);
            releaseBundle.putString("key", this.key);
            context.getContentResolver()
                    .call(
                            Strings.concat(context.getPackageName(), AUTHORITY_SUFFIX)
                            , "release_sem"
                            , null
                            , releaseBundle
                    );
        }

        /**
         * Compares the wall clock with the absolute expiry, the same test acquireSem uses to
         * decide whether a key is free.
         */
        public boolean isExpired() {
            return System.currentTimeMillis() >= this.expiryTime;
        }

        public static String uuidOf(Semaphore sem) {
            return sem.uuid;
        }

        public static long expiryOf(Semaphore sem) {
            return sem.expiryTime;
        }

        @NonNull
        @Override
        public final String toString() {
            // Renders the expiry through DeviceUtil.formatTime rather than as raw milliseconds.
            return "PrivonorSem{"
                    + "semUUID='" + uuid + '\''
                    + ", semKey='" + key + '\''
                    + ", expiryTime=" + DeviceUtil.formatTime(expiryTime)
                    + '}';
        }
    }

    /**
     * Grants the key when its stored expiry is 0 or in the past, then writes a new expiry and
     * UUID; for timeout 60000 at time T the stored expiry is T+60000, and any acquire before then
     * returns null.
     */
    public final Semaphore acquireSem(@NonNull String key, long timeout) {
        final Context context = getContext();
        if (context == null) {
            return null;
        }
        // A zero or negative timeout would give an expiry that is already past, so it is refused.
        if (timeout <= 0L) {
            return null;
        }
        synchronized (lock) {
            // The expiry is read back through this provider's own ContentResolver query.
            long expiryTime = getLong(getContext(), "semto_" + key, 0L);
            if (Long.compare(expiryTime, System.currentTimeMillis()) > 0) {
                return null;
            }
            // A nonzero expiry that has passed means the last owner never released, which is
            // logged with a stack trace.
            if (expiryTime != 0L) {
                SdkLog.errorWithMessage("PrivonorSPP", "SharedPreferencesProvider#acquireSem: Previous owner did not release sem."
                        , new Exception());
            }
            Semaphore sem = new Semaphore(key, System.currentTimeMillis() + timeout);
            // Both keys go in one insert; SharedPreferences.apply updates memory at once, so the
            // next acquire in this process sees the new expiry.
            new Editor().putLong("semto_" + key, Semaphore.expiryOf(sem))
                    .putString("sem_" + key, Semaphore.uuidOf(sem))
                    .apply(context);
            return sem;
        }
    }

    /**
     * Per-instance lock shared by acquireSem and releaseSem so their read-then-write steps do not
     * interleave within this provider.
     */
    public final Object lock = new Object();

    /**
     * Resets the key to free (expiry 0, empty UUID) when the stored expiry has passed, the
     * caller's UUID matches, or no owner UUID is stored.
     */
    public final void releaseSem(@NonNull String key, @NonNull String uuid) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        synchronized (lock) {
            // Reads both keys in one query; a missing key takes the defaults 0 and "", which count
            // as free.
            final ValueMap result = getMultiple(context, new KeyValue("semto_" + key, "long"), new KeyValue("sem_" + key, "string"));
            long expiryTime = result.getLong("semto_" + key, 0L);
            String dbUUID = result.getString("sem_" + key, "");
            if (Long.compare(expiryTime, System.currentTimeMillis()) < 0 || uuid.equals(dbUUID) || dbUUID.isEmpty()) {
                new Editor().putLong("semto_" + key, 0L)
                        .putString("sem_" + key, "")
                        .apply(context);
            }
        }
    }

    // endregion

    public static final class ValueMap {
        /**
         * Wraps the map without copying it, so getMultiple fills the same map after the ValueMap
         * is built.
         */
        @NonNull
        public final Map<String, Object> values;

        public ValueMap(@NonNull Map<String, Object> values) {
            this.values = values;
        }

        /**
         * Only an Integer counts; a Long 5 stored under the key still returns def.
         */
        public int getInt(String key, int def) {
            final Object v = this.values.get(key);
            if ((v != null || this.values.containsKey(key)) && v instanceof Integer) {
                return (int) v;
            } else {
                return def;
            }
        }

        /**
         * Only a Long counts; absent, null or other types return def.
         */
        public long getLong(String key, long def) {
            final Object v = this.values.get(key);
            if ((v != null || this.values.containsKey(key)) && v instanceof Long) {
                return (long) v;
            } else {
                return def;
            }
        }

        /**
         * Only a String counts; a null value returns def even when the key is present.
         */
        public String getString(String key, String def) {
            final Object v = this.values.get(key);
            if ((v != null || this.values.containsKey(key)) && v instanceof String) {
                return (String) v;
            } else {
                return def;
            }
        }

        /**
         * Returns false unless the key holds a Boolean; there is no caller default.
         */
        public boolean getBoolean(String key) {
            if (this.values.containsKey(key)) {
                final Object v = this.values.get(key);
                if ((v != null || this.values.containsKey(key)) && v instanceof Boolean) {
                    return (boolean) v;
                }
            }

            return false;
        }
    }

    /**
     * Name and value pair sent by getMultiple as one query parameter, where value is the type tag
     * such as "long".
     */
    public static final class KeyValue {
        public final String name;
        public final String value;

        public KeyValue(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Two pairs are equal when both fields are equal, with two nulls counting as equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            KeyValue keyValue = (KeyValue) o;

            if (name != null ? !name.equals(keyValue.name) : keyValue.name != null)
                return false;
            return value != null ? value.equals(keyValue.value) : keyValue.value == null;
        }

        @Override
        public final int hashCode() {
            // A null field contributes 0; the name hash is multiplied by 31 before the value hash
            // is added.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }
}
