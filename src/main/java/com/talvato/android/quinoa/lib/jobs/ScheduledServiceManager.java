/*
 * Records, per schedule type, when a scheduled service last ran and last succeeded, as millisecond
 * timestamps in multi-process shared preferences. Keys are a fixed prefix plus the type string,
 * and missing keys read as 0. computeFirstFireInSeconds uses the last execution time to work out
 * how long until a type is due again.
 */
package com.talvato.android.quinoa.lib.jobs;

import android.content.SharedPreferences;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

public class ScheduledServiceManager {

    static final String SCHEDULED_SERVICE_MANAGER_STORE = "ScheduledServiceManager";
    static final String LAST_EXECUTION_TIME_PREFIX = "last_execution_time_";
    static final String LAST_SUCCESS_EXECUTION_TIME_PREFIX = "last_success_execution_time_";

    private static final Tracer TRACER = new Tracer(SCHEDULED_SERVICE_MANAGER_STORE);

    /**
     * Opened in multi-process mode, so processes sharing the store see the same timestamps.
     */
    private SharedPreferences preferences;
    private TimeHelper timeHelper;

    public ScheduledServiceManager(QuinoaContext context, TimeHelper timeHelper) {
        this.preferences = context.getMultiProcessSharedPreferences(SCHEDULED_SERVICE_MANAGER_STORE);
        this.timeHelper = timeHelper;
    }

    /**
     * Clears every key in the store, both prefixes and all schedule types; apply() writes
     * asynchronously.
     */
    public void clearAllInfo() {
        preferences.edit().clear().apply();
    }

    /**
     * Returns 0 when the type has never been saved, which computeFirstFireInSeconds treats as
     * "never ran".
     */
    public long getLastExecutionTime(String scheduleType) {
        return preferences.getLong(LAST_EXECUTION_TIME_PREFIX + scheduleType, 0);
    }

    public long getLastSuccessExecutionTime(String scheduleType) {
        return preferences.getLong(LAST_SUCCESS_EXECUTION_TIME_PREFIX + scheduleType, 0);
    }

    /**
     * Stores the current time in milliseconds from TimeHelper, overwriting any earlier value for
     * the type.
     */
    public void saveLastExecutionTime(String scheduleType) {
        TRACER.trace("Saving last execution time for " + scheduleType);
        preferences.edit().putLong(LAST_EXECUTION_TIME_PREFIX + scheduleType, timeHelper.getCurrentTimeInMills()).apply();
    }

    public void saveLastSuccessExecutionTime(String scheduleType) {
        TRACER.trace("Saving last success execution time for " + scheduleType);
        preferences.edit().putLong(LAST_SUCCESS_EXECUTION_TIME_PREFIX + scheduleType, timeHelper.getCurrentTimeInMills()).apply();
    }

    /**
     * Seconds from now until a service of this type is due again: the interval less the time
     * since its last execution, or 0 when it never ran or is already due.
     */
    public long computeFirstFireInSeconds(String scheduleType, long intervalSecs) {
        long lastExecutionTime = getLastExecutionTime(scheduleType);
        if (lastExecutionTime == 0) {
            return 0;
        }
        // Integer division drops partial seconds; for example, 1999 ms elapsed counts as 1 s. If
        // the stored time is later than now, elapsed is negative and the result exceeds
        // intervalSecs.
        long elapsedSecs = (timeHelper.getCurrentTimeInMills() - lastExecutionTime) / 1000;
        // Example: with an interval of 3600 s and a last run 1000 s ago, the result is 2600; with
        // a last run 5000 s ago, max(0, -1400) gives 0.
        return Math.max(0, intervalSecs - elapsedSecs);
    }
}
