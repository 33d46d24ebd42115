/*
 * Implements IVisitLocationStrategy with AlarmManager. restartPeriodicUpdates sets a one-shot
 * inexact wake-up alarm one interval ahead. The alarm starts VisitLocationAlarmIntentService with
 * the request in its extras, and that service calls restartPeriodicUpdates again, so the alarms
 * form a repeating chain. requestSingleImmediateUpdate starts the service directly, and
 * cancelAllPendingUpdates cancels the pending alarm. All three methods lock on one static object,
 * so calls from separate instances are serialized, which matters because the service creates a new
 * puller on each run.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.AlarmManagerCompat;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for scheduling and re-scheduling an alarm which triggers the visit detection of
 * travelling (or whatever type of detection is required).
 */
public class VisitLocationByAlarmPuller implements IVisitLocationStrategy {

    private static final Tracer TRACER = new Tracer(VisitLocationByAlarmPuller.class.getSimpleName());
    /**
     * Static rather than per instance, since each caller builds its own puller.
     */
    private static final Object LOCK = new Object();

    private final QuinoaContext quinoaContext;
    private final AlarmManagerCompat alarmManagerCompat;
    private final TimeHelper timeHelper;

    public VisitLocationByAlarmPuller(QuinoaContext quinoaContext,
                                      AlarmManagerCompat alarmManagerCompat,
                                      TimeHelper timeHelper) {
        this.quinoaContext = quinoaContext;
        this.alarmManagerCompat = alarmManagerCompat;
        this.timeHelper = timeHelper;
    }

    @Override
    public void cancelAllPendingUpdates() {
        synchronized (LOCK) {
            TRACER.trace("Cancelling all alarms.");
            // Cancels the alarm, then cancels the PendingIntent itself so it can no longer be
            // sent.
            PendingIntent pendingIntent = quinoaContext.createPendingIntent(
                    VisitLocationAlarmIntentService.class);
            alarmManagerCompat.cancel(pendingIntent);

            pendingIntent.cancel();

            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.VD_DEBUG, getClass(), "stop");
        }
    }

    @Override
    public void requestSingleImmediateUpdate(long locationExpirationMs,
                                             long locationIntervalMs,
                                             @NonNull DetectType detectType,
                                             @NonNull VisitType visitType) {
        synchronized (LOCK) {
            TRACER.trace("Scheduling immediate job for detecting " + visitType.name());

            // No "extra_alarm_interval" is added, so when this run re-arms the alarm, the service
            // uses DEFAULT_ALARM_INTERVAL_MS.
            Intent intent = quinoaContext.createIntent(VisitLocationAlarmIntentService.class);

            intent.putExtra("locRequestExpirationMs", locationExpirationMs);
            intent.putExtra("locRequestIntervalMs", locationIntervalMs);
            intent.putExtra("extra_detect_type", detectType.name());
            intent.putExtra("extra_visit_type", visitType.name());

            quinoaContext.startService(intent);

            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.VD_DEBUG, getClass(),
                    "startImmediately", "startService");
        }
    }

    @Override
    public void restartPeriodicUpdates(@NonNull VisitLocationRequest locationRequest) {
        synchronized (LOCK) {
            // Fire time is wall-clock now plus the interval, e.g. 1000000 + 600000 = 1600000 ms.
            long fireTime = timeHelper.getCurrentTimeInMills() + locationRequest.getIntervalMs();
            // This alarm must not auto-repeat since this is what will be repeating it.
            Date date = new Date(fireTime);
            TRACER.trace("Starting " + VisitLocationByAlarmPuller.class.getSimpleName()
                    + " with interval " + locationRequest.getIntervalMs() + " ms"
                    + " with first fire at " + date);

            Intent alarmIntent = quinoaContext.createIntent(VisitLocationAlarmIntentService.class);
            alarmIntent.putExtra("locRequestExpirationMs", locationRequest.getLocRequestExpirationMs());
            alarmIntent.putExtra("locRequestIntervalMs", locationRequest.getLocRequestIntervalMs());
            alarmIntent.putExtra("extra_detect_type", locationRequest.getDetectType().name());
            alarmIntent.putExtra("extra_visit_type", locationRequest.getVisitType().name());
            // The interval rides along so the next run re-arms with the same interval.
            alarmIntent.putExtra("extra_alarm_interval", locationRequest.getIntervalMs());

            PendingIntent alarmPendingIntent = quinoaContext.createPendingIntent(alarmIntent, 0);
            // RTC_WAKEUP uses wall-clock time and wakes the device; an inexact alarm lets the
            // system deliver it later than fireTime.
            alarmManagerCompat.setInexact(AlarmManager.RTC_WAKEUP, fireTime, alarmPendingIntent);

            Map<String, String> eventExtras = new HashMap<>();
            eventExtras.put("msg", "setAlarm");
            eventExtras.put("fire_time_ms", Long.toString(fireTime));
            GeneralEventLogger.INSTANCE.logNoLoc(EventTypes.VD_DEBUG, getClass(), "start", eventExtras);
        }
    }
}
