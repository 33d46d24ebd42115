package com.nortafen.m2m.internal.geofence;

/**
 * A way of getting location updates while geofencing runs: fused location updates or alarms.
 */
public interface LocationUpdateRegistrationHandler {
  boolean isRegisteredForLocationUpdates();

  void registerForLocationUpdates();

  void unregisterForLocationUpdates();

  void unregisterForLocationUpdates(Runnable unregisterCallback);
}
