/*
 * Rate-limits an action: hasPassed answers true at most once per interval, measured from the last
 * time it answered true.
 */
package com.talvato.android.quinoa.lib.helpers;

import androidx.annotation.VisibleForTesting;

public class TimeIntervalHelper {
    private long lastTime;
    private long intervalInMillis;

    public TimeIntervalHelper(long intervalInMillis) {
        this.intervalInMillis = intervalInMillis;
    }

    @VisibleForTesting
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public long getIntervalInMillis() {
        return intervalInMillis;
    }

    @VisibleForTesting
    public long getLastTime() {
        return lastTime;
    }

    /**
     * lastTime starts at 0, so the first call is true. With a 60000 ms interval and lastTime 1000,
     * a call at 50000 returns false; a call at 61000 returns true and sets lastTime to 61000.
     */
    public boolean hasPassed() {
        long currentTime = getCurrentTime();

        if ((currentTime - lastTime) >= intervalInMillis) {
            lastTime = currentTime;
            return true;
        }

        return false;
    }

    @VisibleForTesting
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }


    @Override
    public String toString() {
        return "TimeIntervalHelper{" +
                "lastTime=" + lastTime +
                ", intervalInMillis=" + intervalInMillis +
                '}';
    }
}
