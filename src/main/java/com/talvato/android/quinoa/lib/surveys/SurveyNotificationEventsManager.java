/*
 * Keeps a persistent set of notification events as one JSON string in a multi-process
 * SharedPreferences file. Every operation reloads the whole set, changes it in memory and writes
 * all of it back, so callers never hold a live view. Merging duplicates and finding entries to
 * remove both depend on the event class's equality.
 */
package com.talvato.android.quinoa.lib.surveys;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class SurveyNotificationEventsManager {

    static final String NOTIFICATION_EVENTS_KEY = "notification_events";
    static final String NOTIFICATION_EVENTS_STORE = "QuinoaNotificationEvents";
    private SharedPreferences preferences;
    private TimeHelper timeHelper;

    public SurveyNotificationEventsManager(QuinoaContext quinoaContext, final TimeHelper timeHelper) {
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(NOTIFICATION_EVENTS_STORE);
        this.timeHelper = timeHelper;
    }

    private Set<SurveyNotificationEvent> loadSet() {
        // A missing key yields "[]", which Gson turns into an empty set.
        String strObj = preferences.getString(NOTIFICATION_EVENTS_KEY, "[]");
        // The TypeToken keeps the element type, so entries come back as events rather than generic
        // maps.
        Type type = new TypeToken<HashSet<SurveyNotificationEvent>>() {}.getType();
        return GlobalGson.INSTANCE.fromJson(strObj, type);
    }

    private void saveSet(Set<SurveyNotificationEvent> set) {
        String strObj = GlobalGson.INSTANCE.toJson(set);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // later loadSet in this process sees the change.
        preferences.edit().putString(NOTIFICATION_EVENTS_KEY, strObj).apply();
    }

    /**
     * Returns a freshly parsed copy; changes made to it are not saved.
     */
    public Set<SurveyNotificationEvent> getAllNotificationEvents() {
        return loadSet();
    }

    /**
     * Removes only a stored event that is equal in all five fields; if none matches, the set is
     * written back unchanged.
     */
    public void removeNotificationEvent(SurveyNotificationEvent event) {
        Set<SurveyNotificationEvent> set = loadSet();
        set.remove(event);
        saveSet(set);
    }

    public void removeNotificationEvents(Set<SurveyNotificationEvent> toRemove) {
        Set<SurveyNotificationEvent> set = loadSet();
        for (SurveyNotificationEvent event : toRemove) {
            set.remove(event);
        }
        saveSet(set);
    }

    public void saveNotificationEvent(SurveyNotificationEvent event) {
        Set<SurveyNotificationEvent> set = loadSet();
        set.add(event);
        saveSet(set);
    }

    /**
     * Records a REMOVED action stamped with the current time from the injected TimeHelper, with no
     * redirect handler and no title text id.
     */
    public void saveNotificationRemovedEvent(String notificationId) {
        saveNotificationEvent(
                new SurveyNotificationEvent(
                        notificationId,
                        SurveyNotificationEventType.REMOVED.getActionId(),
                        timeHelper.getCurrentTimeInMills(),
                        null
                )
        );
    }
}
