// Stand-in for com.rallelio.sdk.internal.events.EventTracker of the Button affiliate SDK (not
// served): Button's event service can't be had, so the events are kept here, in order, with their
// properties, as they would be queued for upload.
package com.rallelio.sdk.internal.events;

import com.rallelio.sdk.internal.util.JsonBuilder;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventTracker {

    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private final List<Event> events = new ArrayList<>();

    public synchronized void trackEvent(String name, JSONObject properties) {
        events.add(new Event(name, properties));
    }

    /** Properties come as alternating keys and values. */
    public void trackEventWithProperties(String name, String... keysAndValues) {
        trackEvent(name, JsonBuilder.toJson((Object[]) keysAndValues));
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
