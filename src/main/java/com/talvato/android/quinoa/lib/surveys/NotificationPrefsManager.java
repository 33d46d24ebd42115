/*
 * Stores NotificationPrefs as a single Gson JSON string in a multi-process preferences store named
 * after this class, and reads it back. When nothing has been saved, the INVALID_NOTIFICATION_PREFS
 * sentinel is returned instead of null.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;
import com.talvato.android.quinoa.lib.surveys.external.NotificationPrefs;

public class NotificationPrefsManager {
    static final String PREFS_STORE = NotificationPrefsManager.class.getSimpleName();
    static final String PREFS_KEY = "notification_prefs";

    private SharedPreferences preferences;

    public NotificationPrefsManager(QuinoaContext quinoaContext) {
        preferences = quinoaContext.getMultiProcessSharedPreferences(PREFS_STORE);
    }

    public void saveNotificationPrefs(NotificationPrefs notificationPrefs) {
        String notificationPrefsJson = GlobalGson.INSTANCE.toJson(notificationPrefs);
        // Each save replaces the whole stored value, not individual fields.
        preferences.edit().putString(PREFS_KEY, notificationPrefsJson).apply();
    }

    public NotificationPrefs getNotificationPrefs() {

        String notificationPrefsJson = preferences.getString(PREFS_KEY, null);
        // The sentinel is returned only when the key is absent. A stored string is always handed
        // to fromJson.
        if (notificationPrefsJson == null) {
            return NotificationPrefs.INVALID_NOTIFICATION_PREFS;
        }

        return GlobalGson.INSTANCE.fromJson(notificationPrefsJson, NotificationPrefs.class);
    }
}
