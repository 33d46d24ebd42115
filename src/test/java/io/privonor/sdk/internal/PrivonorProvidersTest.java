package io.privonor.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Playtime SDK's storage as its tracking code uses it: preferences written through the
 * preferences provider (typed values, counters, doubles) and the usage tables of the database
 * provider, read and changed through their content URIs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class PrivonorProvidersTest {
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SharedPreferencesProvider.class,
                app.getPackageName() + ".io.privonor.sdk.contentprovider.sharedpreferences.AUTHORITY");
        Robolectric.setupContentProvider(DatabaseContentProvider.class,
                app.getPackageName() + ".io.privonor.sdk.contentprovider.database.AUTHORITY");
    }

    @Test
    public void editorWritesTypedValuesAndCountersThatTheGettersReadBack() {
        new SharedPreferencesProvider.Editor()
                .putInt("sessions", 3)
                .putString("user", "u-42")
                .putBoolean("paused", true)
                .increment("dk_stat_c")
                .apply(app);
        new SharedPreferencesProvider.Editor().increment("dk_stat_c").apply(app);

        assertEquals(3, SharedPreferencesProvider.getInt(app, "sessions", 0));
        assertEquals("u-42", SharedPreferencesProvider.getString(app, "user", null));
        assertTrue(SharedPreferencesProvider.getBoolean(app, "paused", false));
        assertEquals(2L, SharedPreferencesProvider.getLong(app, "dk_stat_c", 0L));
        // missing keys give the default
        assertEquals(7, SharedPreferencesProvider.getInt(app, "absent", 7));
    }

    @Test
    public void nullRemovesAKey() {
        new SharedPreferencesProvider.Editor().putString("user", "u-1").apply(app);
        new SharedPreferencesProvider.Editor().putNull("user").apply(app);
        assertNull(SharedPreferencesProvider.getString(app, "user", null));
    }

    @Test
    public void databaseProviderServesTheUsageTablesAndRefusesInsert() {
        Uri apps = DatabaseContentProvider.buildTableUri(app, "AppList");
        SQLiteHelperAccess.insert(app, "AppList", "com.example.game", 1000L);

        ContentValues values = new ContentValues();
        values.put("seconds_sum", 120L);
        assertEquals(1, app.getContentResolver().update(apps, values, "package_name = ?", new String[]{"com.example.game"}));
        try (Cursor cursor = app.getContentResolver().query(apps, new String[]{"package_name", "seconds_sum"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("com.example.game", cursor.getString(0));
            assertEquals(120L, cursor.getLong(1));
            assertFalse(cursor.moveToNext());
        }
        assertEquals(1, app.getContentResolver().delete(apps, "package_name = ?", new String[]{"com.example.game"}));

        // writes come only from the SDK's own database code: insert through the provider is refused and counted
        assertNull(app.getContentResolver().insert(apps, values));
        assertEquals(1L, SharedPreferencesProvider.getLong(app, "dk_stat_a", 0L));
        try {
            app.getContentResolver().query(Uri.parse("content://" + app.getPackageName()
                    + ".io.privonor.sdk.contentprovider.database.AUTHORITY"), null, null, null, null);
            fail("a uri without a table is not served");
        } catch (IllegalArgumentException expected) {
            // counted too
        }
    }

    /** Rows as the SDK's tracker writes them, straight into its database. */
    static final class SQLiteHelperAccess {
        static void insert(Application app, String table, String packageName, long installedAt) {
            ContentValues row = new ContentValues();
            row.put("package_name", packageName);
            row.put("installed_at", installedAt);
            DatabaseContentProvider.DatabaseHelper.getInstance(app).getWritableDatabase().insert(table, null, row);
        }
    }
}
