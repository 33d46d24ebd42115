package com.talvato.android.quinoa.lib.placedetermination.visitevent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the recent visit events on the device, newest last, up to MAX_EVENTS, for the places
 * identification.
 */
public class VisitEventsManager {

    static final String STORE = "sense360_visit_events";
    static final String KEY = "visit_events";
    static final int MAX_EVENTS = 200;
    private static final Type LIST_TYPE = new TypeToken<ArrayList<VisitEvent>>() {
    }.getType();

    private final SharedPreferences preferences;

    public VisitEventsManager(Context context) {
        this.preferences = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public List<VisitEvent> getVisitEvents() {
        String json = preferences.getString(KEY, null);
        List<VisitEvent> events = json != null ? GlobalGson.INSTANCE.<List<VisitEvent>>fromJson(json, LIST_TYPE) : null;
        return events != null ? events : new ArrayList<VisitEvent>();
    }

    public synchronized void addVisitEvent(VisitEvent visitEvent) {
        List<VisitEvent> events = getVisitEvents();
        events.add(visitEvent);
        while (events.size() > MAX_EVENTS) {
            events.remove(0);
        }
        preferences.edit().putString(KEY, GlobalGson.INSTANCE.toJson(events)).commit();
    }

    public synchronized void removeAllVisitEvents() {
        preferences.edit().remove(KEY).commit();
    }
}
