/*
 * Buffers analytics event names and persists them through LocalData. Events recorded while
 * yandexEnabled is false are only logged. Once tracking is enabled, startTracking runs a one-time
 * flush and registers a connectivity callback. After that, each event is appended to a buffer
 * capped at MAX_BUFFER_SIZE and saved after every change. The buffer is loaded lazily from storage
 * on first use, and every access to it happens under lock.
 */
package com.nortafen.m2m.internal.analytics;

import android.content.Context;

import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsProvider {

    /**
     * Cap on buffered events; appendEvent drops the oldest ones first.
     */
    public static final int MAX_BUFFER_SIZE = 2000;
    public static final String YM_COUNTER_ID = "YOUR_YANDEX_COUNTER_ID";
    public static final String YM_COUNTER_ID_ALT = "YOUR_YANDEX_COUNTER_ID_ALT";

    public static final String EVENTS_BUFFER_KEY = "events_buffer";
    public static final String YM_PROVIDER_KEY = "ym_provider";

    public ArrayList<String> eventBuffer = new ArrayList<>();
    public boolean bufferLoaded = false;
    public AnalyticsUserParameters userParameters;
    public Context context;
    public final Object lock = new Object();

    public boolean yandexEnabled = false;
    public boolean listenersRegistered = false;
    public LocalData localData;
    public ConnectivityUtils connectivityUtils;
    public DebugUtils debugUtils;
    public Runnable syncRunnable;

    public AnalyticsProvider(Context context, LocalData localData, ConnectivityUtils connectivityUtils, DebugUtils debugUtils) {
        this.syncRunnable = this::onConnectivityChange;
        this.context = context;
        this.localData = localData;
        this.connectivityUtils = connectivityUtils;
        this.debugUtils = debugUtils;
    }

    public final void appendEvent(String event) {
        synchronized (lock) {
            loadBuffer();
            eventBuffer.add(event);
            // Trimming keeps the newest entries: with 2001 events the sublist spans indices 1 to
            // 2000, dropping only index 0.
            if (eventBuffer.size() > MAX_BUFFER_SIZE) {
                List<String> subList = eventBuffer.subList(eventBuffer.size() - MAX_BUFFER_SIZE, eventBuffer.size());
                eventBuffer = new ArrayList<>(subList);
            }
            localData.putStringList(YM_PROVIDER_KEY, EVENTS_BUFFER_KEY, eventBuffer);
        }
    }

    /**
     * This method synchronizes on the instance, which is a separate monitor from lock. When
     * tracking is disabled, the event is discarded after logging and nothing is buffered.
     */
    public synchronized void recordEvent(String event) {
        Log.debugLog.debug("inmarket.M2MEvents", event);
        if (!yandexEnabled) { return; }
        startTracking();
        appendEvent(event);
    }

    public final void flushBuffer() {
        synchronized (lock) {
            loadBuffer();
            // Pending parameters are applied before the events are replayed; applyUserParameters
            // stores them again, so the field is nulled afterwards.
            if (userParameters != null) {
                applyUserParameters(userParameters);
                userParameters = null;
            }
            // recordEvent re-enters lock on this thread; Java monitors allow that. It appends to the
            // buffer, so a copy is walked.
            for (String event : new ArrayList<>(eventBuffer)) {
                recordEvent(event);
            }
            // Each replayed event was appended again by appendEvent, so clearing here leaves both
            // the memory buffer and the saved list empty.
            eventBuffer.clear();
            localData.putStringList(YM_PROVIDER_KEY, EVENTS_BUFFER_KEY, eventBuffer);
        }
    }

    public final void startTracking() {
        // Registration happens once; the flag is set before flushBuffer, whose recordEvent calls
        // come back here.
        if (listenersRegistered) {
            return;
        }
        listenersRegistered = true;
        flushBuffer();
        // Unregistering first means this path never leaves syncRunnable registered twice.
        connectivityUtils.unregisterCallback(syncRunnable);
        connectivityUtils.registerCallback(syncRunnable);
    }

    public final void loadBuffer() {
        // Stored events are merged into any already held in memory, at most once per instance.
        if (!bufferLoaded) {
            eventBuffer.addAll(localData.getStringList(YM_PROVIDER_KEY, EVENTS_BUFFER_KEY, new ArrayList<>()));
            bufferLoaded = true;
        }
    }

    public final void onConnectivityChange() {
        connectivityUtils.checkConnectivity();
    }

    /**
     * Disabling only clears the flag; listenersRegistered and the connectivity callback stay as
     * they are, so a later enable does not flush again.
     */
    public void setYandexEnabled(boolean enabled) {
        yandexEnabled = enabled;
        if (yandexEnabled) {
            startTracking();
        }
    }

    /**
     * While disabled the parameters are dropped; otherwise they are held in userParameters for
     * flushBuffer to consume.
     */
    public void applyUserParameters(AnalyticsUserParameters parameters) {
        if (!yandexEnabled) { return; }
        startTracking();
        userParameters = parameters;
    }

}
