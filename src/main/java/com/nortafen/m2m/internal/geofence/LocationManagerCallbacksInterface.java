package com.nortafen.m2m.internal.geofence;

import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;

import java.util.List;

/**
 * Listener of the geofencing events that LocationManagerCallbacks passes on.
 */
public interface LocationManagerCallbacksInterface {
  void onStoreLocationsRefreshed(UserLocation userLocation, List<StoreLocation> storeLocationList);

  void onUserLocationUpdated(UserLocation userLocation);

  void onGeofencingStateChange(boolean active, List<StoreLocation> locations, StoreLocation mostRecentLocation);

  void onGeofenceEvent(UserLocation userLocation, StoreLocation closestStoreLocation, GeofencingEvent geofencingEvent);
}
