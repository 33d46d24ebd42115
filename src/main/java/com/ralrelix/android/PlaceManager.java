package com.ralrelix.android;

import android.location.Location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the visits and locations the SDK detects to the app's listeners, while the SDK runs.
 */
public class PlaceManager {

    private static final PlaceManager instance = new PlaceManager();

    private final List<PlaceEventListener> listeners = new CopyOnWriteArrayList<>();

    public static PlaceManager getInstance() {
        return instance;
    }

    /**
     * A listener added twice is called once.
     */
    public void addListener(PlaceEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlaceEventListener listener) {
        listeners.remove(listener);
    }

    public void onVisitStart(Visit visit) {
        if (!Gimbal.isStarted()) {
            return;
        }
        GimbalDebugger.logPlace("visit start", visit);
        for (PlaceEventListener listener : listeners) {
            listener.onVisitStart(visit);
        }
    }

    /**
     * Ends the visit now unless it carries its departure time.
     */
    public void onVisitEnd(Visit visit) {
        if (!Gimbal.isStarted()) {
            return;
        }
        if (visit.getDepartureTimeInMillis() == 0) {
            visit.setDepartureTimeInMillis(System.currentTimeMillis());
        }
        GimbalDebugger.logPlace("visit end", visit);
        for (PlaceEventListener listener : listeners) {
            listener.onVisitEnd(visit);
        }
    }

    public void onLocation(Location location) {
        if (!Gimbal.isStarted()) {
            return;
        }
        for (PlaceEventListener listener : listeners) {
            listener.locationDetected(location);
        }
    }
}
