/*
 * Gives instance access to the wall clock, the elapsed-realtime clock and the GMT offset. It also
 * tests whether a Calendar's hour lies inside an hour window, which may wrap past midnight.
 */
package com.talvato.android.quinoa.lib.helpers;

import android.os.SystemClock;

import com.talvato.android.quinoa.lib.TimeConstants;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import androidx.annotation.VisibleForTesting;

public class TimeHelper {

    private static final int MIN_HOUR_VALUE = 0;
    private static final int MAX_HOUR_VALUE = 23;
    private static final int MIN_MINUTE_VALUE = 0;
    private static final int MAX_MINUTE_VALUE = 59;

    public int getGmtOffsetInSeconds() {
        return getGmtOffsetInSeconds(new GregorianCalendar());
    }

    @VisibleForTesting
    public int getGmtOffsetInSeconds(Calendar calendar) {
        TimeZone timeZone = calendar.getTimeZone();
        int gmtOffset = timeZone.getOffset(calendar.getTimeInMillis());
        return (int) TimeConstants.MILLISECOND.asSeconds(gmtOffset);
    }

    private boolean isRestrictedHourInvalid(int hour) {
        return hour < MIN_HOUR_VALUE || hour > MAX_HOUR_VALUE;
    }

    public long getCurrentTimeInMills() {
        return System.currentTimeMillis();
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Both boundary hours count in full. With start 22 and end 6, the window runs from 22:00
     * through 06:59, so 23:30 and 06:59 are inside and 07:00 is not. An hour outside 0..23 makes
     * the answer false.
     */
    public boolean isWithinRestrictedTimeWindow(final Calendar calendar, final int startHour, final int endHour) {
        if (isRestrictedHourInvalid(startHour) || isRestrictedHourInvalid(endHour)) {
            return false;
        }
        int currHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currMinute = calendar.get(Calendar.MINUTE);
        if (startHour <= endHour) {
            return (currHour >= startHour) && (currMinute >= MIN_MINUTE_VALUE) && (currHour <= endHour) && (currMinute <= MAX_MINUTE_VALUE);
        } else {
            // Window wraps past midnight
            return ((currHour >= startHour) && (currMinute >= MIN_MINUTE_VALUE)) || ((currHour <= endHour) && (currMinute <= MAX_MINUTE_VALUE));
        }
    }
}
