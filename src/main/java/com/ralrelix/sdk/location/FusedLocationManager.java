/*
 * Builds the broadcast PendingIntent through which fused location updates reach
 * FusedLocationReceiver, and provides three TaskAttempt steps that use it: checking device
 * location settings, requesting updates and removing updates. The steps are inner classes, so each
 * reads pendingIntent from the instance it was created on. SettingsCheckTask is meant to be
 * followed by RequestUpdatesTask: the second step takes the settings response as its input, and
 * its then() rethrows a failed check before any updates are requested. init must run before the
 * static instance is used.
 */
package com.ralrelix.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.ralrelix.sdk.bootstrap.AppConfig;
import com.ralrelix.sdk.logging.Logger2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.qsl.faar.service.location.sensors.playservices.FusedLocationReceiver;

import java.util.concurrent.TimeUnit;

import unnamed.VersionCheck;

/**
 * Manages the initialization of Fused Location Updates
 */
public final class FusedLocationManager extends GeofencingTaskBase {

  public static final Logger2 logger = new Logger2(FusedLocationManager.class.getName());

  /**
   * GeofenceManager uses this as the fastest interval of its location request, independent of the
   * configured regular interval.
   */
  public static final long updateIntervalMillis = TimeUnit.MINUTES.toMillis(1); // 1 minute
  // Singleton
  public static FusedLocationManager instance;

  public final PendingIntent pendingIntent;

  public FusedLocationManager(@NonNull Context context) {
    this.pendingIntent = createPendingIntent(context);
  }

  public static void init(@NonNull Context context) {
    // Each call replaces the instance and creates a new intent. FLAG_CANCEL_CURRENT cancels the
    // earlier PendingIntent with the same request code and receiver, so only the latest instance's
    // intent stays usable.
    instance = new FusedLocationManager(context);
  }

  public final PendingIntent createPendingIntent(@NonNull Context context) {
    Intent intent = new Intent(context, FusedLocationReceiver.class);
    // FLAG_MUTABLE is added only where the version check asks for an explicit mutability flag.
    // Without the check, the plain flag is used.
    if (VersionCheck.requiresMutabilityFlag()) {
      // FLAG_CANCEL_CURRENT | FLAG_MUTABLE
      return PendingIntent.getBroadcast(context, 108666251, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
    // FLAG_CANCEL_CURRENT
    return PendingIntent.getBroadcast(context, 108666251, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  public final class SettingsCheckTask
      extends TaskAttempt<Void, LocationSettingsResponse> {

    public final LocationRequest locationRequest;

    public SettingsCheckTask(LocationRequest locationRequest) {
      this.locationRequest = locationRequest;
    }

    @Override
    public final Task<LocationSettingsResponse> createTask() {
      LocationSettingsRequest request = new LocationSettingsRequest.Builder()
          .addLocationRequest(locationRequest)
          .build();

      // The client comes from the app-wide context in AppConfig, not the constructor's context, so
      // AppConfig must be ready before call().
      return LocationServices.getSettingsClient(AppConfig.getInstance().contextHolder.context)
          .checkLocationSettings(request);
    }
  }

  public final class RequestUpdatesTask
      extends TaskAttempt<LocationSettingsResponse, Void> {

    public final LocationRequest locationRequest;

    public RequestUpdatesTask(LocationRequest locationRequest) {
      this.locationRequest = locationRequest;
    }

    @Override
    public final Task<Void> createTask() {
      return LocationServices.getFusedLocationProviderClient(AppConfig.getInstance().contextHolder.context)
          .requestLocationUpdates(locationRequest, pendingIntent);
    }
  }

  public final class RemoveUpdatesTask
      extends TaskAttempt<Void, Void> {

    public RemoveUpdatesTask() {
      // false makes a successful removal store false in GeofencingTaskBase.permissionGranted
      // instead of true.
      super(false);
    }

    @Override
    public final Task<Void> createTask() {
      return LocationServices.getFusedLocationProviderClient(AppConfig.getInstance().contextHolder.context)
          .removeLocationUpdates(pendingIntent);
    }
  }
}
