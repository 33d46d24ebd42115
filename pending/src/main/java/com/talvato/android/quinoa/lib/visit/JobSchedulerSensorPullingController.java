/*
 * Schedules one exact wakeup alarm covering every requested sensor type. The alarm fires after the
 * longest interval in the map, and the merged type set is used only for tracing. setFinishCallback
 * must run before start, because start hands setExact whatever listener the field holds at that
 * moment. start creates and starts a fresh handler thread whose looper delivers the alarm. stop
 * quits that thread and cancels the alarm by the same listener.
 */
package com.talvato.android.quinoa.lib.visit;

import android.app.AlarmManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.visit.sensorpulling.SensorPullingController;

import java.util.HashSet;
import java.util.Set;

public class JobSchedulerSensorPullingController implements SensorPullingController {
    private final static Tracer TRACER = new Tracer(JobSchedulerSensorPullingController.class.getSimpleName());
    private final AlarmManager alarmManager;
    private final TimeHelper timeHelper;

    private HandlerThread handlerThread;
    /**
     * Listener given to both setExact and cancel; null until setFinishCallback is called.
     */
    private AlarmManager.OnAlarmListener onAlarmListener;

    public JobSchedulerSensorPullingController(AlarmManager alarmManager, TimeHelper timeHelper) {
        this.alarmManager = alarmManager;
        this.timeHelper = timeHelper;
    }

    /*
        This is to provide a mocked HandlerThread
     */
    @VisibleForTesting
    public HandlerThread getHandlerThread() {
        // Each call builds a new, unstarted thread; start calls it once per run.
        return new HandlerThread(JobSchedulerSensorPullingController.class.getSimpleName());
    }

    public void setFinishCallback(AlarmManager.OnAlarmListener callback) {
        this.onAlarmListener = callback;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void start(SparseArray<Set<SensorComponentTypes>> intervalsTypes) {
        // A single alarm is scheduled at the longest requested interval for all sensor types
        int maxIntervalMillis = 0;
        final Set<SensorComponentTypes> sensorComponentTypes = new HashSet<>();
        // Keys are intervals in milliseconds. For keys 1000 and 5000 the alarm uses 5000; an empty
        // array leaves 0, so the alarm is due immediately.
        for (int i = 0; i < intervalsTypes.size(); i++) {
            int interval = intervalsTypes.keyAt(i);
            if (maxIntervalMillis < interval) {
                maxIntervalMillis = interval;
            }

            sensorComponentTypes.addAll(intervalsTypes.valueAt(i));
        }

        TRACER.trace("Scheduling alarm for " + sensorComponentTypes + " to occur in " + maxIntervalMillis + " ms");

        // Built on elapsed realtime to match the ELAPSED_REALTIME_WAKEUP clock used below.
        final long triggerTime = timeHelper.getElapsedRealtime() + maxIntervalMillis;
        handlerThread = getHandlerThread();
        // The thread must be running before getLooper, which returns null for a thread that has
        // not started.
        handlerThread.start();
        alarmManager.setExact(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime,
                JobSchedulerSensorPullingController.class.getSimpleName(),
                onAlarmListener,
                new Handler(handlerThread.getLooper()));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void stop() {
        TRACER.trace("Stop");
        // Both guards let stop run safely before start or setFinishCallback.
        if (handlerThread != null) {
            handlerThread.quit();
        }
        if (onAlarmListener != null) {
            alarmManager.cancel(onAlarmListener);
        }
    }
}
