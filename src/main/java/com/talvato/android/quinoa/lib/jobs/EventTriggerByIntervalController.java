/*
 * Rate-limits named events by keeping each tag's last trigger time in the default shared
 * preferences and comparing it with the current time. Callers check canTrigger first and call
 * setTriggered once the event has happened.
 */
package com.talvato.android.quinoa.lib.jobs;

import android.content.SharedPreferences;

import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;

public class EventTriggerByIntervalController {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public static final String LAST_TRIGGER_TIME_SUFFIX = "_last_trigger_time";

    private SharedPreferences preferences;
    private TimeHelper timeHelper;

    public EventTriggerByIntervalController(QuinoaContext quinoaContext,
                                            TimeHelper timeHelper) {

        this.preferences = quinoaContext.getDefaultSharedPreferences();
        this.timeHelper = timeHelper;
    }

    /**
     * A missing key reads as 0, which means never triggered, so the first check always passes.
     * With a 7-day interval, a last trigger 6 days ago gives false and one 7 days ago gives true.
     */
    public boolean canTrigger(final String tag, final long intervalMs) {
        long lastTriggerTime = preferences.getLong(tag + LAST_TRIGGER_TIME_SUFFIX, 0);
        long timeSinceLastTriggerMs = timeHelper.getCurrentTimeInMills() - lastTriggerTime;
        return lastTriggerTime == 0 || timeSinceLastTriggerMs >= intervalMs;
    }

    public void setTriggered(final String tag) {
        long currentTimeInMills = timeHelper.getCurrentTimeInMills();
        String propertyKey = tag + LAST_TRIGGER_TIME_SUFFIX;
        preferences.edit().putLong(propertyKey, currentTimeInMills).apply();
    }
}
