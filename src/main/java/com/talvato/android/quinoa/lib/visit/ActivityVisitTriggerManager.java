/*
 * Stores two values for activity-triggered visit detection in a preferences store named SDK_STORE:
 * how many times the visit detector was started this way, and the wall-clock time of the last
 * departure trigger. registerForActivityRecognitionTransitionUpdates enables
 * ActivityVisitTriggerReceiver. It then asks the fused location client for updates delivered to
 * that receiver through a PendingIntent. The location data is not used; the update only wakes the
 * receiver. The receiver reads the last departure time through this class to throttle itself, then
 * records a new time and increments the count. A failed registration is logged as a
 * connection-failure event.
 */
package com.talvato.android.quinoa.lib.visit;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.GenericEventData;

import java.util.Date;

public class ActivityVisitTriggerManager {

    /**
     * Name of the preferences store that holds both keys below; package-private so code in this
     * package can reach it.
     */
    static final String SDK_STORE = "QuinoaActivityTriggerStore";

    static final String VD_START_COUNT = "vd_start_count";
    static final String DEPARTURE_ACTIVITY_TIME = "departure_activity_time";

    private final SharedPreferences preferences;
    private final QuinoaContext quinoaContext;

    public ActivityVisitTriggerManager(final QuinoaContext quinoaContext) {
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(SDK_STORE);
        this.quinoaContext = quinoaContext;
    }

    private LocationRequest getLocationRequest() {
        final LocationRequest locationRequest = LocationRequest.create();
        // The request expires 1000 ms after it is made, while the interval is 150000 ms (2.5
        // minutes). This interval equals the receiver's THRESHOLD.
        locationRequest.setExpirationDuration(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        locationRequest.setFastestInterval(150000L);
        locationRequest.setInterval(150000L);
        return locationRequest;
    }

    public int getActivityInitiatedVisitDetectorCount() {
        // Returns 0 when the count was never incremented.
        return preferences.getInt(VD_START_COUNT, 0);
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    public long getLastDepartureActivityTime() {
        // Returns 0 when nothing was recorded, so the receiver's first check measures from the
        // epoch and always passes.
        return preferences.getLong(DEPARTURE_ACTIVITY_TIME, 0L);
    }

    public void incrementActivityInitiatedVisitDetectorCount() {
        SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
        // Reads the stored count (0 if absent) and writes it back plus one, e.g. 3 becomes 4;
        // apply persists asynchronously.
        int startedCount = preferences.getInt(VD_START_COUNT, 0);
        sharedPreferencesEditor.putInt(VD_START_COUNT, ++startedCount);
        sharedPreferencesEditor.apply();
    }

    public void recordLastDepartureActivityTime() {
        final SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
        // Milliseconds since the epoch; the receiver compares this with its own current time.
        final long nowMs = new Date().getTime();
        sharedPreferencesEditor.putLong(DEPARTURE_ACTIVITY_TIME, nowMs);
        sharedPreferencesEditor.apply();
    }

    @SuppressLint("MissingPermission")
    public void registerForActivityRecognitionTransitionUpdates() {
        final Context context = quinoaContext.getContext();
        final ComponentName receiver = new ComponentName(context, ActivityVisitTriggerReceiver.class);
        final Intent intent = new Intent(context, ActivityVisitTriggerReceiver.class);
        // The action is the receiver's simple class name, "ActivityVisitTriggerReceiver".
        intent.setAction(ActivityVisitTriggerReceiver.class.getSimpleName());
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated registrations reuse one
        // PendingIntent instead of adding more. FLAG_MUTABLE lets location services fill in the
        // delivered intent.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        // Enables the receiver so the broadcasts can reach it; DONT_KILL_APP keeps the app running
        // while the state changes.
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // The location update itself is not used, it only wakes up the
        // ActivityVisitTriggerReceiver.
        final LocationRequest locationRequest = getLocationRequest();
        // Only failure is handled: it logs a GOOGLE_CLIENT_CONNECTION_FAILED event dated now.
        quinoaContext.getFusedLocationProviderClient().requestLocationUpdates(locationRequest, pendingIntent)
                .addOnFailureListener(setupException -> getGeneralEventLogger().log(new GenericEventData(new Date(), EventTypes.GOOGLE_CLIENT_CONNECTION_FAILED), false));
    }
}
