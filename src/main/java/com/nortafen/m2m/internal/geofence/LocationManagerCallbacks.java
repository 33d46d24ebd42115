/*
 * Keeps a static registry of listeners and fans out geofence, geofencing-state, store-refresh and
 * user-location events to each of them. Every method locks the listener list itself and iterates
 * over a copy, so a callback may add or remove listeners during a broadcast. An exception from one
 * listener is logged and the remaining listeners still run. The instance methods are empty, so
 * subclasses need to override only the callbacks they use.
 */
package com.nortafen.m2m.internal.geofence;

import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerCallbacks implements LocationManagerCallbacksInterface {

  public static final String tag = "LocationManagerCallbacks";
  /**
   * The list is public, so only access through these synchronized methods keeps it consistent.
   */
  public static List<LocationManagerCallbacksInterface> listeners = new ArrayList<>();

  public static void addListener(LocationManagerCallbacksInterface lmci) {
    synchronized (listeners) {
      // Duplicates, judged by equals, are ignored, so a listener receives each event at most once.
      if (!listeners.contains(lmci)) listeners.add(lmci);
    }
  }

  public static void notifyGeofenceEvent(UserLocation userLocation,
      StoreLocation closestStoreLocation, GeofencingEvent geofencingEvent) {

    // One copy of the user location is shared by all listeners, so they never receive the caller's
    // own instance.
    UserLocation ul = new UserLocation(userLocation);
    synchronized (listeners) {
      for (LocationManagerCallbacksInterface lmci : new ArrayList<>(listeners)) {
        try {
          lmci.onGeofenceEvent(ul, closestStoreLocation, geofencingEvent);
        } catch (Exception ex) {
          Log.analyticsLog.errorThrowable(tag, "Exception", ex);
        }
      }
    }
  }

  public static void notifyGeofencingStateChange(boolean active,
      List<StoreLocation> list, StoreLocation latestLocation) {
    // The store list and latest location are passed without copying, unlike in
    // notifyStoreLocationsRefreshed.
    synchronized (listeners) {
      for (LocationManagerCallbacksInterface lmci : new ArrayList<>(listeners)) {
        try {
          lmci.onGeofencingStateChange(active, list, latestLocation);
        } catch (Exception ex) {
          Log.analyticsLog.errorThrowable(tag, "Exception", ex);
        }
      }
    }
  }


  public static void removeListener(LocationManagerCallbacksInterface lmci) {
    synchronized (listeners) {
      // Removing a listener that is not registered does nothing.
      if (listeners.contains(lmci)) listeners.remove(lmci);
    }
  }

  public static void notifyStoreLocationsRefreshed(UserLocation userLocation,
      List<StoreLocation> list) {
    UserLocation ul = new UserLocation(userLocation);
    // A snapshot of the store list keeps listeners from seeing later changes to the caller's list.
    ArrayList<StoreLocation> l = new ArrayList<StoreLocation>(list);

    synchronized (listeners) {
      for (LocationManagerCallbacksInterface lmci : new ArrayList<>(listeners)) {
        try {
          lmci.onStoreLocationsRefreshed(ul, l);
        } catch (Exception ex) {
          Log.analyticsLog.errorThrowable(tag, "Exception", ex);
        }
      }
    }
  }

  public static void notifyUserLocationUpdated(UserLocation userLocation) {
    synchronized (listeners) {
      for (LocationManagerCallbacksInterface lmci : new ArrayList<>(listeners)) {
        try {
          // Listeners here receive the caller's own UserLocation instance, not a copy.
          lmci.onUserLocationUpdated(userLocation);
        } catch (Exception ex) {
          Log.analyticsLog.errorThrowable(tag, "Exception", ex);
        }
      }
    }
  }

  /**
   * These empty implementations are the defaults, so an instance of this class registered as a
   * listener ignores every event.
   */
  @Override
  public void onStoreLocationsRefreshed(UserLocation userLocation,
      List<StoreLocation> storeLocationList) {
  }

  @Override
  public void onUserLocationUpdated(UserLocation userLocation) {

  }

  @Override
  public void onGeofencingStateChange(boolean active, List<StoreLocation> locations,
      StoreLocation mostRecentLocation) {

  }

  @Override
  public void onGeofenceEvent(UserLocation userLocation, StoreLocation closestStoreLocation,
      GeofencingEvent geofencingEvent) {

  }
}
