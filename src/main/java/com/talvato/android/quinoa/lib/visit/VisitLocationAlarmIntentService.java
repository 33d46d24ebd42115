/*
 * IntentService run each time the visit alarm fires. It reads the request settings from the intent
 * extras, logs them, and re-arms the next one-shot alarm through VisitLocationByAlarmPuller. Only
 * then, and only if the detect type name resolves, does it ask the location client to send updates
 * to VisitLocationIntentService through a PendingIntent. The alarm chain carries on from run to
 * run because each run sets the next alarm.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.location.LocationRequest;
import com.talvato.android.quinoa.lib.BaseIntentService;
import com.talvato.android.quinoa.lib.TimeConstants;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.AlarmManagerCompat;
import com.talvato.android.quinoa.lib.playservices.SenseGoogleApiFactory;
import com.talvato.android.quinoa.lib.playservices.location.ILocationClientHandler;

import java.util.HashMap;
import java.util.Map;

public class VisitLocationAlarmIntentService extends BaseIntentService {

    /**
     * Ten minutes; used when an intent carries no alarm interval, as with immediate requests, and
     * also by TravelJobScheduler as its fallback.
     */
    public static final long DEFAULT_ALARM_INTERVAL_MS = TimeConstants.MINUTE.numMs(10);

    public VisitLocationAlarmIntentService() {
        super(VisitLocationAlarmIntentService.class.getSimpleName());
    }

    /**
     * Balanced power priority; the request stops itself after the expiration duration.
     */
    private LocationRequest getLocationRequest(long locRequestExpirationMs, long locRequestIntervalMs) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setExpirationDuration(locRequestExpirationMs);
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // fire on "intervalMs" so that it doesn't take into account other apps (e.g. Google Maps) updates
        locationRequest.setFastestInterval(locRequestIntervalMs);
        locationRequest.setInterval(locRequestIntervalMs);
        return locationRequest;
    }

    private void requestLocationUpdate(String detectTypeName, String visitTypeName,
        long locationRequestExpirationMs, long locationRequestIntervalMs) {

        // Assemble the data for an IntentService
        Intent broadcastIntent = new Intent(getApplicationContext(), VisitLocationIntentService.class);
        // Intent equality, which PendingIntent matching relies on, compares the data URI but not
        // extras, so placing both type names in the URI gives each detect/visit pair its own
        // PendingIntent.
        Uri uri = new Uri.Builder()
                .authority(null)
                .appendQueryParameter("extra_detect_type", detectTypeName)
                .appendQueryParameter("extra_visit_type", visitTypeName)
                .build();
        broadcastIntent.setData(uri);

        // The same PendingIntent is handed to the location client, so updates arrive as intents to
        // VisitLocationIntentService rather than to this service.
        PendingIntent pendingIntent = getQuinoaContext().createPendingIntent(broadcastIntent, 0);
        LocationRequest locationRequest = getLocationRequest(locationRequestExpirationMs, locationRequestIntervalMs);
        getLocationClientHandler().startMonitoringLocation(getQuinoaContext(), locationRequest, pendingIntent);

        GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.DEBUG, getClass(), "requestLocationUpdate");
    }

    private void rescheduleAlarm(VisitLocationRequest locationRequest) {
        getLocationByAlarmIntervalPuller().restartPeriodicUpdates(locationRequest);
    }

    @VisibleForTesting
    public AlarmManagerCompat getAlarmManagerCompat() {
        return new AlarmManagerCompat(getQuinoaContext().getAlarmManager());
    }

    /**
     * Each getter here creates a fresh object per call; tests can override them to supply fakes.
     */
    @VisibleForTesting
    public VisitLocationByAlarmPuller getLocationByAlarmIntervalPuller() {
        return new VisitLocationByAlarmPuller(getQuinoaContext(), getAlarmManagerCompat(), getTimeHelper());
    }

    @VisibleForTesting
    public ILocationClientHandler getLocationClientHandler() {
        return new SenseGoogleApiFactory().getLocationClientHandler();
    }

    @VisibleForTesting
    public TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        tracer.trace("Visit location alarm fired");

        // Missing long extras default to 0 and missing string extras to null; the interval alone
        // falls back to DEFAULT_ALARM_INTERVAL_MS.
        long locRequestExpirationMs = intent.getLongExtra(
                "locRequestExpirationMs", 0);
        long locRequestIntervalMs = intent.getLongExtra(
                "locRequestIntervalMs", 0);
        String detectTypeName = intent.getStringExtra(
                "extra_detect_type");
        String visitTypeName = intent.getStringExtra(
                "extra_visit_type");
        long alarmIntervalMs = intent.getLongExtra("extra_alarm_interval",
            DEFAULT_ALARM_INTERVAL_MS);

        // output the data received in the event log
        Map<String, String> parameters = new HashMap<>();
        parameters.put("loc_request_expiration_ms",
                Long.toString(locRequestExpirationMs));
        parameters.put("loc_request_interval_ms",
                Long.toString(locRequestIntervalMs));
        parameters.put("alarm_interval_ms",
            Long.toString(alarmIntervalMs));
        // HashMap accepts null values, so absent type names are logged as null rather than
        // dropped.
        parameters.put("detect_type_name", detectTypeName);
        parameters.put("register_visit_type_name", visitTypeName);
        GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.SERVICE_START, getClass(), "handleIntent",
                parameters);
        tracer.trace("Received:\n"
                + "request expiration = " + locRequestExpirationMs + "\n"
                + "request interval = " + locRequestIntervalMs + "\n"
                + "alarm interval = " + alarmIntervalMs + "\n"
                + "detect type = " + detectTypeName + "\n"
                + "register visit type = " + visitTypeName);

        // re-schedule the alarm
        VisitLocationRequest locRequest = new VisitLocationRequest(alarmIntervalMs,
                locRequestExpirationMs, locRequestIntervalMs, DetectType.fromName(detectTypeName),
                VisitType.fromName(visitTypeName));
        // Re-arming comes before the detect type check below, so it happens whether or not a
        // location update is requested afterwards.
        rescheduleAlarm(locRequest);

        // request the location update
        if (DetectType.fromName(detectTypeName) == null) {
            tracer.traceError(new IllegalStateException("Received invalid detect type: " + detectTypeName));
            return;
        }
        requestLocationUpdate(detectTypeName, visitTypeName, locRequestExpirationMs, locRequestIntervalMs);
    }
}
