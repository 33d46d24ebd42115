package com.ralrelix.android;

import android.location.Location;

/**
 * Receives the place events; an app overrides the ones it needs.
 */
public abstract class PlaceEventListener {

    public void onVisitStart(Visit visit) {
    }

    public void onVisitEnd(Visit visit) {
    }

    public void locationDetected(Location location) {
    }
}
