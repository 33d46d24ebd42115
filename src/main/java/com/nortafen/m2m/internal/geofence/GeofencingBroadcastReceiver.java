/*
 * Handles geofence transitions delivered by Play services location. It drops an event if the
 * monitor is uninitialized and the warning check fails, or if the event carries an error.
 * Otherwise it resolves a user location, strips the batch boundary fence, and pushes the location
 * into LocationManager. It then notifies LocationManagerCallbacks listeners and handles entry,
 * dwell or exit by sending a LocationNotifyNetTask or LocationNotifyExitNetTask with the matched
 * store location id. A fence that never expires instead triggers a full geofence removal and
 * refetch. The handlers share LocationManager's pending-geofence list and the State singleton's
 * beacon sleep state and exit counter.
 */
package com.nortafen.m2m.internal.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.R;
import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestBase;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.data.GeofenceConfig;
import com.nortafen.m2m.internal.data.M2MError;
import com.nortafen.m2m.internal.data.StoreLocation;
import com.nortafen.m2m.internal.data.UserLocation;
import com.nortafen.m2m.internal.di.ComponentManager;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.network.LocationNotifyExitNetTask;
import com.nortafen.m2m.internal.network.LocationNotifyNetTask;
import com.nortafen.m2m.internal.preferences.PermissionsChange;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2m.internal.util.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

/**
 * Event receiver that is notified when geofence regions are triggered.
 */

public class GeofencingBroadcastReceiver extends BroadcastReceiver {
  public static final String tag =
      "inmarket." + GeofencingBroadcastReceiver.class.getSimpleName();
  /**
   * Request id that marks the batch boundary fence; it is matched case-insensitively here, in
   * getFirstNonBoundaryGeofence and in getWithoutBoundaryGeofences, so the three checks must stay
   * in step.
   */
  public static final String batchBoundaryRequestId = "m2m-locations-batch-boundary";
  /**
   * Null until injected by ComponentManager inside processReceive; analyticsManager doubles as the
   * "already injected" flag.
   */
  public @Inject AnalyticsManager analyticsManager;
  /**
   * The A/B test object is fetched through the provider on each entry notification rather than
   * held for the receiver's lifetime.
   */
  public @Inject Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

  /**
   * Handles a {@link GeofencingEvent} delivered to this receiver.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // All work runs synchronously on the broadcast thread via processReceive; only the network
    // tasks are handed to ExecutorUtil.
    processReceive(context, intent);
  }

  public final void processReceive(Context context, Intent intent) {

    // When the monitor is not initialized, the event is processed only if warnUninitialized
    // returns false; a true result drops the whole broadcast.
    if (M2MBeaconMonitor.isInitialized() || !M2MServiceUtil.warnUninitialized(context, getClass(),
        "onReceive")) {
      // Injection must happen before the first logEvent call; a receiver instance is injected at
      // most once because the field is non-null afterwards.
      if (analyticsManager == null) {
        ComponentManager cm = ComponentManager.instance;
        cm.getOrCreateComponent(context).inject(this);
      }
      analyticsManager.logEvent("geo_fencing_on_receive");

      Log.analyticsLog.verbose(tag, "onReceive() - " + "entered");
      Context appContext = context.getApplicationContext();

      // This config is only read for notifyOnBoundary; the handlers get a second copy read from
      // the application context further down.
      GeofenceConfig geoConfig = GeofenceConfig.fromContext(context);

      String intentString = " - " + intent.toString();

      // State needs the application context before any handler below queries it, for example
      // isAppInForeground.
      State.getInstance().setAppContext(appContext);

      GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
      // Error events stop here, so no listener is notified and no pending-geofence or sleep state
      // changes.
      if (geofencingEvent.hasError()) {
        int errorCode = geofencingEvent.getErrorCode();
        final String errorMessage = LocationUtil.getGeofenceErrorMessage(appContext, errorCode);
        Log.analyticsLog.error(tag, "onReceive() - " + "geofencing event " +
            geofencingEvent + " has an error: " + errorMessage);
        return;
      }

      int transitionType = geofencingEvent.getGeofenceTransition();

      UserLocation userLocation = null;
      // The branch depends on the Play services client library constant, not on the services
      // version installed on the device. Below 5000000 it uses LocationManager's stored last
      // location; otherwise it uses the event's triggering location.
      if (GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE < 5000000) {
        Log.analyticsLog.verbose(tag, "onReceive() - " + "going with persistentState last user location");
        LocationManager locationManager = LocationManager.getInstance(context);
        userLocation = locationManager.state.getLastUserLocation();
      } else {
        Log.analyticsLog.verbose(tag, "onReceive() - " + "going with geofence triggering location");
        // The triggering location may be absent, leaving userLocation null for everything below,
        // including the closest-store lookup and the network task.
        if (geofencingEvent.getTriggeringLocation() != null) {
          userLocation = new UserLocation(geofencingEvent.getTriggeringLocation());
        }
      }
      List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

      // check first if the triggering set is only the boundary geofence
      for (Geofence geoCurrent : triggeringGeofences) {
        // The loop does not break on the boundary. With triggered ids [boundary, "42"], the
        // location change is pushed here, processing continues with "42", and it may be pushed
        // again below when notifyOnBoundary is 0.
        if (geoCurrent.getRequestId().equalsIgnoreCase(batchBoundaryRequestId)) {
          Log.analyticsLog.verbose(tag, "onReceive() - " + "boundary geofence triggered");
          LocationManager locationManager = LocationManager.getInstance(context);
          // The boundary crossing always feeds the location change, whatever notifyOnBoundary
          // says.
          locationManager.locationUpdatedHandler.onLocationChange2(userLocation);
          // if only 1 geofence triggered, and it is the boundary one, no additional action is neeed
          if (triggeringGeofences.size() == 1) {
            // only log a triggering event
            M2MServiceUtil.logDeviceEntry(appContext, getTransitionName(transitionType),
                "BOUNDARY" + intentString);
            // A boundary-only event logs a "BOUNDARY" device entry and notifies listeners with the
            // last store location instead of a computed closest one, then skips all transition
            // handling.
            locationManager = LocationManager.getInstance(context);
            LocationManagerCallbacks.notifyGeofenceEvent(userLocation,
                locationManager.getLastStoreLocation(), geofencingEvent);
            Log.analyticsLog.verbose(tag, "onReceive() - " +
                "only the bounding region was triggered");
            return;
          }
        }
      }

      // make sure to exclude the boundary from further processing
      List<Geofence> nonBoundaryTriggeringGeofences = getWithoutBoundaryGeofences(
          triggeringGeofences);

      Log.analyticsLog.verbose(tag, "onReceive() - excluding possible boundary, " +
          nonBoundaryTriggeringGeofences.size() + " fences were triggered");

      // For real store fences, the location change is pushed only when a location is known and
      // notifyOnBoundary is 0.
      if (userLocation != null) {
        if (geoConfig.notifyOnBoundary == 0) {
          // handle user location update
          LocationManager locationManager = LocationManager.getInstance(context);
          locationManager.locationUpdatedHandler.onLocationChange2(userLocation);
        }
      }

      LocationManager locationManager = LocationManager.getInstance(context);
      // The closest store is computed from the resolved user location, which may be null at this
      // point.
      StoreLocation closestStoreLocation = locationManager.getClosestStoreLocation(appContext,
          userLocation);


      Log.analyticsLog.verbose(tag, "onReceive() - closest is " + closestStoreLocation);

      // Listeners hear every event that survives the error and boundary-only checks, before
      // transition handling, including events with an unknown transition type.
      LocationManagerCallbacks.notifyGeofenceEvent(userLocation, closestStoreLocation,
          geofencingEvent);


      // now check if one of the triggered geofences is the closest one
      Geofence closestGeo = null;
      if (closestStoreLocation != null) {
        for (Geofence geoTmp : nonBoundaryTriggeringGeofences) {
          // Non-boundary request ids must be numeric store location ids, because Long.valueOf
          // throws NumberFormatException otherwise. For example, request id "1234" matches the
          // store whose location id is 1234.
          if (closestStoreLocation.getLocationId() == Long.valueOf(
              geoTmp.getRequestId())) {
            closestGeo = geoTmp;
            Log.analyticsLog.verbose(tag, "onReceive() - closest geofence is " + closestGeo);
            break;
          }
        }
      }

      // Final copies let the permission-check lambdas below capture the values, since those
      // callbacks may run after this method has moved on.
      final GeofenceConfig configRef = GeofenceConfig.fromContext(appContext);
      final GeofencingBroadcastReceiver receiverRef = this;
      final UserLocation userLocationRef = userLocation;
      final Context appContextRef = appContext;
      final List<Geofence> nonBoundaryTriggeringGeofencesRef = nonBoundaryTriggeringGeofences;
      final Geofence closestGeoRef = closestGeo;
      final StoreLocation closestStoreLocationRef = closestStoreLocation;
      final State stateRef = State.getInstance();

      if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
        // Entry handling runs only through the callback passed to checkAndUpdatePermissionState,
        // so it depends on that call invoking it.
        PermissionsChange.Companion.checkAndUpdatePermissionState(context,
            () -> receiverRef.runGeofenceEntry(appContextRef, configRef, stateRef,
                nonBoundaryTriggeringGeofencesRef, closestGeoRef, userLocationRef,
                closestStoreLocationRef));
      } else if (transitionType == Geofence.GEOFENCE_TRANSITION_DWELL) {
        // Dwell goes straight to its handler without a permission-state check.
        receiverRef.handleGeofenceDwell3(appContext, configRef, nonBoundaryTriggeringGeofences,
            closestGeo, userLocation);
      } else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT){
        // Ignore the exit when the location timestamp lies in the future.
        if (userLocationRef != null
            && userLocationRef.getTimestamp() - System.currentTimeMillis() > 0) {
          // This return also skips the device-log entry written below for the other transitions.
          return;
        }
        PermissionsChange.Companion.checkAndUpdatePermissionState(context,
            () -> receiverRef.runGeofenceExit(appContextRef, stateRef,
                nonBoundaryTriggeringGeofencesRef, closestGeoRef, userLocationRef));
      } else {
        Log.analyticsLog.error(tag, "onReceive() - " +
            appContext.getString(R.string.m2m_geofence_transition_invalid_type, transitionType));
      }

      // Unknown transition types return here, so only enter, exit and dwell reach the pending-list
      // and device-log steps.
      if (transitionType != Geofence.GEOFENCE_TRANSITION_ENTER &&
          transitionType != Geofence.GEOFENCE_TRANSITION_EXIT &&
          transitionType != Geofence.GEOFENCE_TRANSITION_DWELL) {
        Log.analyticsLog.error(tag, "onReceive() - " +
            appContext.getString(R.string.m2m_geofence_transition_invalid_type, transitionType));
        return;
      }

      String msg;

      if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
        // Keep track of the entered geofences
        locationManager.getPendingGeofences().addAll(nonBoundaryTriggeringGeofences);
      }

      // The device entry concatenates the fence list with the intent text. Ids 12 and 34 give "
      // Loc:12 Loc:34 - " followed by intent.toString().
      String postIntentString = getGeofenceListLogString(nonBoundaryTriggeringGeofences);

      M2MServiceUtil.logDeviceEntry(appContext, getTransitionName(transitionType),
          postIntentString + intentString);
      msg = buildTransitionMessage(appContext, transitionType, nonBoundaryTriggeringGeofences);
      Log.analyticsLog.debug(tag, "onReceive() - " +
          msg);
    }
  }

  /**
   * The geofence is dereferenced directly, so callers must pass a non-null fence. The result is
   * true only when the expiration equals Geofence.NEVER_EXPIRE.
   */
  public Boolean isNeverExpiring(Geofence geofence) {
    Boolean result;
    if (geofence.getExpirationTime() == Geofence.NEVER_EXPIRE) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Gets the list of geofences triggered as a single string.
   *
   * @param triggeringGeofences The list of geofences that can trigger a transition.
   * @return A string.
   */
  public final String getGeofenceListLogString(List<Geofence> triggeringGeofences) {

    StringBuilder geofenceListStringBuilder = new StringBuilder();

    // Each id gets a " Loc:" prefix with no separator, and an empty list yields an empty string.
    for (Geofence currentGeofence : triggeringGeofences) {
      geofenceListStringBuilder.append(" Loc:").append(currentGeofence.getRequestId());
    }

    Log.analyticsLog.debug(tag, "getDeviceLogGeofenceListString() - " +
        "geofence list: - " + geofenceListStringBuilder.toString());
    return geofenceListStringBuilder.toString();
  }

  /*
 * Checks the transition type and returns the corresponding event name.
 */
  public final String getTransitionName(int transitionType) {
    // These names tag device log entries, and any other value maps to the fallback string exactly
    // as spelled.
    switch (transitionType) {
      case Geofence.GEOFENCE_TRANSITION_EXIT:
        return "geo-region-exit";
      case Geofence.GEOFENCE_TRANSITION_ENTER:
        return "geo-region-entry";
      case Geofence.GEOFENCE_TRANSITION_DWELL:
        return "geo-dwell";
      default:
        return "unknow-event";
    }
  }

  // Returns the first geofence that isn't the batch boundary, or null
  public final Geofence getFirstNonBoundaryGeofence(List<Geofence> list) {
    Geofence retval = null;

    // Callers pass lists already stripped of the boundary, so a non-empty list yields its first
    // element. The result is null only for an empty or all-boundary list.
    for (Geofence g : list) {
      if (g.getRequestId().equalsIgnoreCase(batchBoundaryRequestId)) {
        continue;
      }
      retval = g;
      break;
    }

    return retval;
  }

  /**
   * Builds a message describing the transition type and the triggering geofence ids.
   *
   * @param context The calling {@link Context}.
   * @param transitionType The type of transition.
   * @param triggeringGeofences The {@link List} of triggering {@link Geofence} objects.
   * @return The transition message.
   */
  public final String buildTransitionMessage(Context context, int transitionType,
                                                List<Geofence> triggeringGeofences) {
    // The dwell case is recognised by comparing the localized transition text case-insensitively,
    // not the transition code. A dwell with minDwellTime 30 and fences 12 and 34 gives "<dwelled
    // text> for 30 seconds: 12, 34".
    GeofenceConfig geofenceConfig = GeofenceConfig.fromContext(context);
    String msg;
    String transitionString = getTransitionString(context, transitionType);
    String transitionMessage;
    if (transitionString.equalsIgnoreCase(
        context.getString(R.string.m2m_geofence_transition_dwelled))) {
      transitionMessage =
          transitionString + " for " + geofenceConfig.minDwellTime + " seconds";
    } else {
      transitionMessage = transitionString;
    }
    ArrayList<String> triggeringGeofencesIdsList = new ArrayList<String>();
    for (Geofence geofence : triggeringGeofences) {
      triggeringGeofencesIdsList.add(geofence.getRequestId());
    }
    String triggeringGeofencesIdsString = TextUtils.join(", ", triggeringGeofencesIdsList);
    msg = transitionMessage + ": " + triggeringGeofencesIdsString;
    return msg;
  }

  /**
   * Takes a transition type and returns the string equivalent.
   *
   * @param context           For accessing resources.
   * @param transitionType The type of transition.
   * @return The type of transition.
   */
  public final String getTransitionString(Context context, int transitionType) {
    String returnValue;
    // Resource strings are looked up through the given context, and any code other than the three
    // handled transitions gets the unknown-transition text.
    switch (transitionType) {
      case Geofence.GEOFENCE_TRANSITION_ENTER:
        returnValue = context.getString(R.string.m2m_geofence_transition_entered);
        break;
      case Geofence.GEOFENCE_TRANSITION_EXIT:
        returnValue = context.getString(R.string.m2m_geofence_transition_exited);
        break;
      case Geofence.GEOFENCE_TRANSITION_DWELL:
        returnValue = context.getString(R.string.m2m_geofence_transition_dwelled);
        break;
      default:
        returnValue = context.getString(R.string.m2m_unknown_geofence_transition);
        break;
    }
    return returnValue;
  }

  // Replies to the current dwell event
  public final void handleGeofenceDwell3(Context context, GeofenceConfig geofenceConfig,
                                          List<Geofence> triggeringGeofences, Geofence closestGeofence,
                                          UserLocation userLocation) {
    // Dwell is acted on only when minDwellTime is positive, while entry acts only when it is 0, so
    // a given config notifies on one of the two.
    Log.analyticsLog.verbose(tag, "entered");

    if (geofenceConfig.minDwellTime > 0) {

      // The location id prefers the fence matching the closest store and falls back to the first
      // triggering fence. It stays null only when no fence triggered, in which case
      // closestGeofence is also null when isNeverExpiring dereferences it.
      String geoLocationId = null;
      if (closestGeofence != null) {
        geoLocationId = closestGeofence.getRequestId();
      } else if (triggeringGeofences.size() > 0) {
        closestGeofence = getFirstNonBoundaryGeofence(triggeringGeofences);
        geoLocationId = closestGeofence.getRequestId();
      } else {
        Log.analyticsLog.debug(tag,"handleGeofenceDwell() - LocationId is null");
      }

      LocationNotifyNetTask notifyNetTask = new LocationNotifyNetTask();
      notifyNetTask.userLocation = userLocation;
      notifyNetTask.locationId = geoLocationId;
      notifyNetTask.isGeofenceLocation = true;
      Boolean geofenceExpiration = isNeverExpiring(closestGeofence);
      // A never-expiring fence sends no notification; it removes every geofence and refetches
      // locations instead.
      if (geofenceExpiration) {
        expireGeofence3(context, userLocation);
      } else {
        notifyNetTask.locationId = geoLocationId;
        notifyNetTask.isGeofenceLocation = true;
        ExecutorUtil.executeNetworkTask(notifyNetTask);
      }
    } else {
      Log.analyticsLog.debug(tag, "handleGeofenceDwell() - not handling here, " +
              "as min dwell time is not set");
    }
  }

  /**
   * Removal must finish before the refetch, so initiateLocationsFetch runs inside
   * removeAllGeofences' completion callback with the user location captured here.
   */
  public static void expireGeofence3(Context context, UserLocation userLocation) {
    Log.analyticsLog.verbose(tag, "expireGeofence() - " +
        "needs to remove all geofences and fetch new ones.");
    LocationManager locationManager = LocationManager.getInstance(context);
    locationManager.removeAllGeofences(
        () -> locationManager.initiateLocationsFetch(context, userLocation));
  }

  // Replies to the current geofence entry event
  public final void handleGeofenceEntry3(Context context, GeofenceConfig geofenceConfig, State state,
                                          List<Geofence> triggeringGeofences, Geofence closestGeofence,
                                          UserLocation userLocation, StoreLocation closestStoreLocation) {

    // Entered fences stay in the pending list until handleGeofenceExit3 removes them, and that
    // list decides the sleep state on exit.
    LocationManager locationManager = LocationManager.getInstance(context);
    // Keep track of the entered geofences
    locationManager.getPendingGeofences().addAll(triggeringGeofences);

    state.getBeaconSleepState();
    // Now check if the app is in the foreground
    boolean inForeground = State.getInstance().isAppInForeground(context);
    // In the foreground the regular beacon sleep applies. In the background, entering a fence
    // resets beacon sleep to the inside-geofence state.
    if (inForeground) {
      state.setBeaconSleepState(State.BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP);
    } else {
      state.setBeaconSleepState(State.BEACON_SLEEP_STATE.INSIDE_GEOFENCE_RESET_BEACON_SLEEP);
    }

    // With no dwell time configured, the entry itself is reported right away; otherwise the later
    // dwell event sends it.
    if (geofenceConfig.minDwellTime == 0) {

      String geoLocationId = null;
      if (closestGeofence != null) {
        geoLocationId = closestGeofence.getRequestId();
      } else if (triggeringGeofences.size() > 0) {
        Geofence nonBoundary = getFirstNonBoundaryGeofence(triggeringGeofences);
        geoLocationId = nonBoundary.getRequestId();
      } else {
        Log.analyticsLog.debug(tag,"handleGeofenceEntry() - LocationId is null");
      }

      LocationNotifyNetTask notifyNetTask = new LocationNotifyNetTask();
      notifyNetTask.userLocation = userLocation;
      notifyNetTask.locationId = geoLocationId;
      notifyNetTask.isGeofenceLocation = true;
      // The success listener only records an analytics event and does not change State.
      notifyNetTask.setSuccessListener(() -> logNetTaskSuccess());

      AbTestLocationNotifyNetTask ab = abTestLocationNotifyNetTaskProvider.get();
      // Only variant B of an enabled test attaches the retrying error listener and resets the exit
      // counter before the task runs.
      if (ab.isEnabled()) {
        if (ab.getVariant() == AbTestBase.TestVariant.VARIANT_B) {
          notifyNetTask.setErrorListener( t -> onNetTaskError(notifyNetTask, t));
          State.getInstance().resetExitCount();
        }
      }
      analyticsManager.logEvent("on_location_notify_net_task");
      // The task is only queued on the executor here, so the success or error listeners fire
      // later.
      ExecutorUtil.executeNetworkTask(notifyNetTask);
    } else {
      Log.analyticsLog.debug(tag, "handleGeofenceEntry() - not handling here, " +
              "as min dwell time is set");
    }
  }

  // Replies to the current geofence exit event
  public final void handleGeofenceExit3(Context context, State state, List<Geofence> triggeringGeofences,
                                         Geofence closestGeofence, UserLocation userLocation) {
    // Exit updates the pending list first so the sleep decision below sees only the fences still
    // inside.
    Log.analyticsLog.verbose(tag, "handleGeofenceExit() - entered");

    LocationManager locationManager = LocationManager.getInstance(context);
    // Remove the geofence from the tracking list
    locationManager.getPendingGeofences().removeAll(triggeringGeofences);

    // Now check if the app is in the foreground and whether geofences are still tracked
    boolean inForeground = State.getInstance().isAppInForeground(context);
    if (inForeground) {
      state.setBeaconSleepState(State.BEACON_SLEEP_STATE.REGULAR_BEACON_SLEEP);
    } else {
      // For example, with pending fences A and B, exiting A in the background leaves B, which
      // gives the inside-geofence reset state. Exiting the last fence gives the decay state
      // instead.
      if (locationManager.getPendingGeofences().size() > 0) {
        state.setBeaconSleepState(State.BEACON_SLEEP_STATE.INSIDE_GEOFENCE_RESET_BEACON_SLEEP);
      } else {
        state.setBeaconSleepState(State.BEACON_SLEEP_STATE.BEACON_SLEEP_DECAY);
      }
    }

    // The exit subtype is stored in a base-typed variable so the same fields and executor call
    // serve it.
    LocationNotifyNetTask notifyNetTask = new LocationNotifyExitNetTask();
    notifyNetTask.userLocation = userLocation;


    String geoLocationId = null;
    if (closestGeofence != null) {
      geoLocationId = closestGeofence.getRequestId();
    } else if (triggeringGeofences.size() > 0) {
      closestGeofence = getFirstNonBoundaryGeofence(triggeringGeofences);
      geoLocationId = closestGeofence.getRequestId();
    } else {
      Log.analyticsLog.debug(tag,"handleGeofenceExit() - LocationId is null");
    }
    // A never-expiring fence replaces the exit notification with a full geofence reset and
    // refetch, the same as in dwell.
    Boolean geofenceExpiration = isNeverExpiring(closestGeofence);
    if (geofenceExpiration) {
      expireGeofence3(context, userLocation);
    } else {
      notifyNetTask.locationId = geoLocationId;
      notifyNetTask.isGeofenceLocation = true;
      ExecutorUtil.executeNetworkTask(notifyNetTask);
    }
  }

  /**
   * This wrapper adapts entry handling to the Kotlin callback type taken by
   * checkAndUpdatePermissionState and returns null as its Unit result.
   */
  public final Unit runGeofenceEntry(Context appContextRef, GeofenceConfig configRef,
      State stateRef, List nonBoundaryTriggeringGeofencesRef, Geofence closestGeoRef,
      UserLocation userLocationRef, StoreLocation closestStoreLocationRef) {
    handleGeofenceEntry3(appContextRef, configRef, stateRef, nonBoundaryTriggeringGeofencesRef, closestGeoRef, userLocationRef,
        closestStoreLocationRef);
    return null;
  }

  /**
   * This is the exit counterpart of runGeofenceEntry, used the same way as a Kotlin callback.
   */
  public final Unit runGeofenceExit(Context appContextRef, State stateRef,
      List nonBoundaryTriggeringGeofencesRef, Geofence closestGeoRef, UserLocation userLocationRef) {
    handleGeofenceExit3(appContextRef, stateRef, nonBoundaryTriggeringGeofencesRef, closestGeoRef,
        userLocationRef);
    return null;
  }

  public final void logNetTaskSuccess() {
    analyticsManager.logEvent("on_location_notify_net_task_success");
  }

  /**
   * The counter is incremented before it is tested, and a positive count reschedules the same task
   * instance, keeping its error listener attached for any further failure. The analytics error
   * event is logged only when the count is not positive.
   */
  public final void onNetTaskError(LocationNotifyNetTask notifyNetTask, M2MError m2MError) {

    State state = State.getInstance();
    state.incrementExitCount();
    if (state.getExitCount() > 0) {
      // Retry the net task after a 30 second delay.
      ExecutorUtil.scheduleNetworkTask(notifyNetTask, 30, true);

    } else {
      analyticsManager.logEvent("on_location_notify_net_task_error");
    }
  }

  public final List<Geofence> getWithoutBoundaryGeofences(List<Geofence> originalList) {
    // The result is a new list in the original order with every boundary entry removed, and empty
    // input gives an empty list.
    List<Geofence> ret = new ArrayList<Geofence>();

    for (Geofence g : originalList) {
      if (g.getRequestId().equalsIgnoreCase(batchBoundaryRequestId)) {
        continue;
      }
      ret.add(g);
    }

    return ret;
  }
}
