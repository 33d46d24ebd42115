/*
 * Drives a repeating location loop out of one-shot alarms. registerForLocationUpdates sets an
 * RTC_WAKEUP alarm whose broadcast PendingIntent targets AlarmBroadcastReceiver. When the alarm
 * fires, the receiver asks the LocationManager singleton for a single fix and forwards it as a
 * UserLocation to that manager's locationUpdatedHandler. While alarm mode stays configured, the
 * receiver then unregisters and re-registers to set the next alarm. Whether the loop is armed is
 * judged only by whether the matching PendingIntent still exists.
 */
package com.nortafen.m2m.internal.geofence;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.log.Log;

import java.util.Date;

/**
 * Location update registration handler that schedules a wake-up through AlarmManager and
 * fetches a single location fix each time the alarm fires.
 */
public class AlarmLocationUpdateRegHandler implements LocationUpdateRegistrationHandler {
  /**
   * Built from this class's canonical name, so it never matches the action used by
   * FusedApiLocationUpdateRegHandler.
   */
  public static final String intentAction = AlarmLocationUpdateRegHandler.class.getCanonicalName() + ".IM_LFP_ACTION";
  public static final String logTag = "inmarket." + AlarmLocationUpdateRegHandler.class.getSimpleName();

  public LocationManager locationManager;
  public Context context;

  public AlarmLocationUpdateRegHandler(Context applicationContext, LocationManager locationManager) {
    // Stores the application context rather than the caller's, so a long-lived handler does not
    // keep a shorter-lived context such as an Activity alive.
    this.context = applicationContext.getApplicationContext();
    this.locationManager = locationManager;
  }

  public static class AlarmBroadcastReceiver extends BroadcastReceiver {
    public static final String logTag = "inmarket." + AlarmBroadcastReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
      // Processing stops only when the SDK is uninitialized and warnUninitialized returns true; if
      // it returns false, the receiver carries on uninitialized.
      if (!M2MBeaconMonitor.isInitialized() && M2MServiceUtil.warnUninitialized(context, getClass(), "onReceive")) {
        return;
      }

      Log.verbose(logTag, "onReceive() - received intent = " + intent);

      LocationManager lm = LocationManager.getInstance(context);
      // Uses the handler currently installed in the singleton, not a new instance, so the alarm's
      // action depends on which handler type is active now.
      LocationUpdateRegistrationHandler regHandler = lm.registrationHandler;
      GeofenceConfig config = GeofenceConfig.load(context);
      config.normalize();

      // If another handler type has been installed since the alarm was set, nothing is fetched or
      // rescheduled, and the alarm loop ends here.
      if (AlarmLocationUpdateRegHandler.class.isAssignableFrom(regHandler.getClass())) {
        Log.verbose(logTag, "onReceive() - fetching an initial fix");
        fetchLocation((AlarmLocationUpdateRegHandler) regHandler, config);

        if (config.getAlarmMode()) {
          // Unregister must come first because registerForLocationUpdates returns early while the
          // PendingIntent still exists, and firing the alarm does not cancel it; without this the
          // next alarm would never be set.
          regHandler.unregisterForLocationUpdates();
          regHandler.registerForLocationUpdates();
        }
      }
    }
  }

  /**
   * Static entry point for the receiver; config only supplies the accuracy and age limits for the
   * fix.
   */
  public static void fetchLocation(AlarmLocationUpdateRegHandler alarmHandler, GeofenceConfig config) {
    alarmHandler.doLocationUpdate2(config);
  }

  /**
   * Fetches a single location fix and passes it on to the location update handler.
   */
  public final void doLocationUpdate2(GeofenceConfig config) {
    LocationManager locationManager = LocationManager.getInstance(context);

    locationManager.writeLog("AlarmBroadcastReceiver at " + new Date());

    // The fix must meet config's minimum accuracy and maximum age; a null location is dropped with
    // no forwarding, and the receiver reschedules regardless of the outcome.
    locationManager.fetchLocationUpdate(context.getApplicationContext(), config.getMinAccuracy(), config.getMaxLocationAge(), location -> {
      if (location != null) {
        Log.verbose(AlarmLocationUpdateRegHandler.logTag, "doLocationUpdate() - AlarmBroadcastReceiver has location " + location);
        LocationUpdatedHandler callback = locationManager.locationUpdatedHandler;
        callback.onLocationChange2(new UserLocation(location));
      }
    });
  }

  /**
   * Every call builds the same intent and the same request code, so all calls resolve one
   * PendingIntent; the flags decide whether it is only looked up (FLAG_NO_CREATE, returns null if
   * absent) or created or updated (FLAG_UPDATE_CURRENT).
   */
  public final PendingIntent getLocationPendingIntent(Context context, int flags) {
    Intent intent = new Intent(intentAction);
    intent.setPackage(context.getPackageName());
    intent.setClass(context, AlarmBroadcastReceiver.class);

    PendingIntent pendingIntentBroadcast;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntentBroadcast = PendingIntent.getBroadcast(
              context.getApplicationContext(),
              AlarmBroadcastReceiver.class.hashCode(),
              intent,
              flags);
    } else {
      pendingIntentBroadcast = PendingIntent.getBroadcast(
              context.getApplicationContext(),
              AlarmBroadcastReceiver.class.hashCode(),
              intent,
              flags);
    }

    Log.analyticsLog.verbose(logTag, "getLocationRequestPendingIntent() - Getting pending intent " + intentAction +
        " for sleep interval " + locationManager.getSavedInterval(context));

    return pendingIntentBroadcast;
  }

  @Override
  public boolean isRegisteredForLocationUpdates() {
    PendingIntent pendingIntent = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pendingIntent = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE
              | PendingIntent.FLAG_MUTABLE);
    } else {
      pendingIntent = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
    }
    Log.analyticsLog.verbose(logTag, "isRegisteredForLocationUpdates() - pendingIntent = " + pendingIntent);
    // Non-null means the alarm's PendingIntent was created and has not been cancelled since.
    return pendingIntent != null;
  }

  @Override
  public void registerForLocationUpdates() {
    PendingIntent pi = null;
    // Android 12 and later require an explicit mutability flag on every PendingIntent, hence
    // FLAG_MUTABLE on the S branch.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pi = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);

      if (pi != null) {
        Log.verbose(logTag, "registerForLocationUpdates() - loop is already scheduled");
        return;
      }
    } else {
      pi = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE);

      if (pi != null) {
        Log.verbose(logTag, "registerForLocationUpdates() - loop is already scheduled");
        return;
      }
    }

    GeofenceConfig config = GeofenceConfig.load(context);
    // normalize() runs before the sleep value is read, the same as in the receiver.
    config.normalize();
    // The interval is saved in seconds and converted to milliseconds below.
    locationManager.saveInterval(context, config.getGeofenceNormalSleep());
    Log.analyticsLog.debug(logTag, "registerForLocationUpdates() - geofence_normal_sleep: " + locationManager.getSavedInterval(context));

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pi = getLocationPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    } else {
      pi = getLocationPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    UserLocation currentLocation = locationManager.state.getLastUserLocation();
    // With no last user location yet, the first alarm fires after 5000 ms regardless of config;
    // otherwise, for example, a saved 300 s becomes 300000 ms.
    long currentInterval = (currentLocation == null) ? 5000 : locationManager.getSavedInterval(context) * 1000;
    long currentTime = System.currentTimeMillis();
    long wakeTime = currentTime + currentInterval;

    Log.verbose(logTag, "registerForLocationUpdates() - currentInterval is " + locationManager.getSavedInterval(context) + ", currentTime is " + new Date() + ", wakeTime is " + new Date(wakeTime));

    // RTC_WAKEUP takes a wall-clock time, hence currentTimeMillis. The allow-while-idle variant
    // may fire during Doze, but the system can deliver it later than wakeTime.
    am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, wakeTime, pi);
  }

  @Override
  public void unregisterForLocationUpdates() {
    PendingIntent pi = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      pi = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE
              | PendingIntent.FLAG_MUTABLE);
    } else {
      pi = getLocationPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
    }
    if (pi == null) {
      Log.verbose(logTag, "unregisterForLocationUpdates() -already unregistered for location updates");
      return;
    }
    Log.analyticsLog.verbose(logTag, "unregisterForLocationUpdates() -canceling pending intent " + pi);
    AlarmManager am = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
    am.cancel(pi);
    // Cancelling only the alarm would leave the PendingIntent alive, and
    // isRegisteredForLocationUpdates and registerForLocationUpdates would still treat the loop as
    // scheduled.
    pi.cancel();
  }

  @Override
  public void unregisterForLocationUpdates(Runnable unregisterCallback) {
    unregisterForLocationUpdates();

    // The callback runs synchronously, even when there was nothing to unregister.
    if (unregisterCallback != null) {
      unregisterCallback.run();
    }
  }
}
