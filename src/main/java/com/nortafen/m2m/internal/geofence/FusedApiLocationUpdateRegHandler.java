/*
 * Keeps a PendingIntent-based subscription with the Fused Location Provider. Registration builds a
 * LocationRequest from GeofenceConfig (priority, interval, fastest interval, smallest
 * displacement) and asks for updates to be broadcast to LocationBroadcastReceiver. The receiver
 * sends a delivered LocationResult to M2MLocationCallBack. An availability-only broadcast instead
 * triggers a getLastLocation lookup, whose non-null result reaches the same callback. If config
 * has switched to alarm mode, the receiver cancels the subscription. Registration state is the
 * existence of one PendingIntent, keyed by this class's action, the package, the receiver class
 * and its hashCode as request code.
 */
package com.nortafen.m2m.internal.geofence;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;

import javax.inject.Inject;

public class FusedApiLocationUpdateRegHandler implements LocationUpdateRegistrationHandler {
  public static final String logTag = "inmarket." + FusedApiLocationUpdateRegHandler.class.getSimpleName();
  /**
   * Distinct from AlarmLocationUpdateRegHandler's action, so the two receivers' PendingIntents
   * never coincide.
   */
  public static final String intentAction = FusedApiLocationUpdateRegHandler.class.getCanonicalName() + ".IM_LFP_ACTION";

  public LocationManager locationManager;
  public Context context;

  public static String getIntentAction() {
    return intentAction;
  }

  public FusedApiLocationUpdateRegHandler(Context context, LocationManager locationManager) {
    // The context is kept as passed; registerForLocationUpdates converts it to the application
    // context itself.
    this.context = context;
    this.locationManager = locationManager;
  }

  public static class LocationBroadcastReceiver extends BroadcastReceiver {
    public static final String logTag = "inmarket." + LocationBroadcastReceiver.class.getSimpleName();

    /**
     * The system instantiates broadcast receivers, so this field is filled by members injection
     * inside onReceive rather than by a constructor.
     */
    @Inject
    public AnalyticsManager analyticsManager;

    @Override
    public void onReceive(final Context context, final Intent intent) {
      if (!M2MBeaconMonitor.isInitialized() && M2MServiceUtil.warnUninitialized(context, getClass(), "onReceive")) {
        return;
      }

      // Injection happens lazily, on the first delivery to this receiver instance.
      if (analyticsManager == null) {
        ComponentManager.instance
                .getOrCreateComponent(context)
                .inject(this);
      }

      analyticsManager.logEvent("location_on_receive");

      // The intent's text is appended to every log line written for this delivery.
      final String msgExtra = " - " + intent;
      final LocationManager locationManager = LocationManager.getInstance(context);
      final LocationUpdatedHandler handler = locationManager.locationUpdatedHandler;

      // A single callback serves both the LocationResult path and the getLastLocation path of this
      // broadcast.
      M2MLocationCallBack locCallBack = new M2MLocationCallBack(context);

      OnSuccessListener<Location> onSuccessListener = new OnSuccessListener<Location>() {
        @Override
        public void onSuccess(Location location) {

          // getLastLocation can succeed with null even after availability was reported true;
          // nothing is forwarded then.
          if (location == null) {
            Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Google lied.  We don't actually have a location available.");
            return;
          }

          String locStr = location.getLatitude() + "," + location.getLongitude() + "; acc:" + location.getAccuracy();
          locationManager.writeLog("Location Update had LocationAvailability indicated true so from Fused " + locStr + msgExtra);
          Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Location Update had LocationAvailability indicated true so from Fused " + locStr + msgExtra);

          locCallBack.handleLocation(location);
          return;
        }
      };

      // A null action or any other action is only logged; no location work happens.
      if (intent.getAction() == null || !intent.getAction().equals(getIntentAction())) {
        Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Bad intent" + msgExtra);
        LocationManager locationManager3 = LocationManager.getInstance(context);
        locationManager3.writeLog("Bad intent" + msgExtra);

      } else {

        GeofenceConfig config = GeofenceConfig.load(context);
        config.normalize();

        // In alarm mode, the broadcast's contents are ignored. A fresh handler is enough to
        // unregister, because the PendingIntent lookup depends only on the context and constants.
        if (config.getAlarmMode()) {
          Log.verbose(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - we should be using the alarm based location update registration handler; exiting");

          LocationUpdateRegistrationHandler handler2 = new FusedApiLocationUpdateRegHandler(context, LocationManager.getInstance(context));
          handler2.unregisterForLocationUpdates();

        } else if (intent.getAction().equals(getIntentAction())) {
          Log.analyticsLog.verbose(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - LOCATION INTENT " + msgExtra);

          try {
            // A LocationResult takes precedence; availability is examined only when no result is
            // attached.
            if (LocationResult.hasResult(intent)) {
              LocationResult locationResult = LocationResult.extractResult(intent);
              locCallBack.onLocationResult(locationResult);
            } else if (LocationAvailability.hasLocationAvailability(intent)) {
              LocationAvailability la = LocationAvailability.extractLocationAvailability(intent);

              if (la.isLocationAvailable()) {
                // getLastLocation needs location permission, so without it the availability
                // broadcast is only logged.
                if (!M2MBeaconMonitor.hasAllLocationPermissions(context)) {
                  Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - No Location Permissions");
                } else {
                  FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(context);

                  // The task completes asynchronously, so onReceive returns before either listener
                  // runs.
                  Task<Location> locTask = fusedClient.getLastLocation();
                  locTask.addOnSuccessListener(onSuccessListener);
                  locTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                      locationManager.writeLog("Location Update had exception " + msgExtra);
                      Log.analyticsLog.errorThrowable(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Location Update had exception " + msgExtra, e);
                    }
                  });
                }
              } else {
                locationManager.writeLog("Location Update intent LocationAvailability indicated no location " + msgExtra);
                Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - No location location result " + msgExtra);
              }
            } else {
              locationManager.writeLog("Location Update had neither LocationAvailability nor LocationResult " + msgExtra);
              Log.analyticsLog.debug(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Location Update had neither LocationAvailability nor LocationResult " + msgExtra);
            }
          } catch (Exception e) {
            locationManager.writeLog("Location Update had exception " + msgExtra);
            Log.analyticsLog.errorThrowable(FusedApiLocationUpdateRegHandler.logTag, "LocationBroadcastReceiver.onReceive() - Location Update had exception " + msgExtra, e);
          }
        }
      }
    }
  }

  /**
   * FLAG_MUTABLE is needed on newer Android versions because the provider adds the result extras
   * to this PendingIntent when it fires.
   */
  private PendingIntent getLocationPendingIntent(Context context, int flags) {

    Intent intent = new Intent(intentAction);
    intent.setPackage(context.getPackageName());
    intent.setClass(context, FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver.class);

    PendingIntent pendingIntentBroadcast = PendingIntent.getBroadcast(
            context.getApplicationContext(),
            LocationBroadcastReceiver.class.hashCode(),
            intent,
            flags);

    Log.analyticsLog.verbose(logTag, "getLocationRequestPendingIntent() - Getting pending intent " + intentAction +
        " for sleep interval " + locationManager.getSavedInterval(context));

    return pendingIntentBroadcast;
  }

  @Override
  public boolean isRegisteredForLocationUpdates() {
    PendingIntent pendingIntent = null;
    // FLAG_NO_CREATE so that only an existing pending intent is looked up
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntent = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE
              | PendingIntent.FLAG_MUTABLE);
    } else {
      pendingIntent = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
    }
    Log.analyticsLog.verbose(logTag, "isRegisteredForLocationUpdates() - pendingIntent = " + pendingIntent);
    return pendingIntent != null;
  }

  @Override
  public void registerForLocationUpdates() {

    // Without permissions nothing is registered, so a later call, once permissions are granted,
    // can still register.
    if (!M2MBeaconMonitor.hasAllLocationPermissions(context)) {
      Log.analyticsLog.debug(logTag, "registerForLocationUpdates() - No Location Permissions, Hence No Intents registered for Location Updates");
      return;
    }

    // Returning early also skips saving the interval, so config changes apply only after an
    // unregister followed by a register.
    if (isRegisteredForLocationUpdates()) {
      Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - Already registered, so returning");
      return;
    }

    Context applicationContext = context.getApplicationContext();

    GeofenceConfig config = GeofenceConfig.load(applicationContext);

    FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(applicationContext);

    // The sleep is saved in seconds and read back just below.
    locationManager.saveInterval(applicationContext, config.getGeofenceNormalSleep());
    Log.analyticsLog.debug(logTag, "registerForLocationUpdates() - geofence_normal_sleep: " + locationManager.getSavedInterval(applicationContext));

    PendingIntent pendingIntent = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntent = getLocationPendingIntent(applicationContext, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    } else {
      pendingIntent = getLocationPendingIntent(applicationContext, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    // remove any existing location updates
    fusedLocationProviderClient.removeLocationUpdates(pendingIntent);

    // register for location updates //
    LocationRequest locationRequest = new LocationRequest();
    Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - LocationRequest.setPriority at " + config.getRequestPriority());
    // The priority comes straight from config.
    locationRequest.setPriority(config.getRequestPriority());
    int interval = locationManager.getSavedInterval(applicationContext);

    // must be in milliseconds so converting from seconds.
    interval *= 1000;
    Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - LocationRequest.setInterval at " + interval);
    locationRequest.setInterval(interval);

    // Example with a saved interval of 300 s: fastestInterval 60 gives a fastest interval of 60000
    // ms; 0 or any negative other than -1 gives 300000 ms, equal to the interval; -1 leaves the
    // provider's default.
    int fastestInterval = config.fastestInterval;

    // a positive fastest interval overrides the regular interval; -1 disables it
    if (fastestInterval > 0) {
      interval = fastestInterval * 1000;
    }

    if (fastestInterval != -1) {
      locationRequest.setFastestInterval(interval);
      Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - LocationRequest.setFastestInterval at " + interval);
    } else {
      Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - LocationRequest.setFastestInterval entirely disabled");
    }

    // A zero override uses the base smallestDisplacement, a positive override replaces it, and a
    // negative one leaves displacement filtering unset.
    if (config.smallestDisplacementOverride == 0) {
      Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - LocationRequest.setSmallestDisplacement at " + config.smallestDisplacement);
      locationRequest.setSmallestDisplacement(config.smallestDisplacement);
    } else if (config.smallestDisplacementOverride > 0) {
      locationRequest.setSmallestDisplacement(config.smallestDisplacementOverride);
    } else {
      Log.analyticsLog.verbose(logTag, "registerForLocationUpdates() - LocationRequest.setSmallestDisplacement not enabled");
    }

    // register for updates; these periodic updates are delivered to LocationBroadcastReceiver.
    fusedLocationProviderClient.requestLocationUpdates(locationRequest, pendingIntent);
  }

  @Override
  public void unregisterForLocationUpdates() {
    // Delegates with no callback.
    unregisterForLocationUpdates(null);
  }

  /**
   * Unregister with Fused Location Provider Client
   */
  @Override
  public void unregisterForLocationUpdates(Runnable unregisterCallback) {
    PendingIntent pendingIntent = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntent = getLocationPendingIntent(context, PendingIntent.FLAG_MUTABLE);
    } else {
      pendingIntent = getLocationPendingIntent(context, PendingIntent.FLAG_MUTABLE);
    }

    if (pendingIntent == null) {
      Log.analyticsLog.verbose(logTag, "unregisterForLocationUpdates() - already unregistered for location updates");
      return;
    }

    Log.analyticsLog.verbose(logTag, "unregisterForLocationUpdates() - attempting to unregister for location updates");

    FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
    // Removing updates by the same PendingIntent stops the provider's deliveries to the receiver.
    fusedLocationProviderClient.removeLocationUpdates(pendingIntent);

    // Cancelling also makes the FLAG_NO_CREATE lookup fail, so isRegisteredForLocationUpdates
    // reports false and a later register proceeds.
    pendingIntent.cancel();

    // The callback runs as soon as removal has been requested; it does not wait for the returned
    // Task to complete.
    if (unregisterCallback != null) {
      unregisterCallback.run();
    }
  }
}
