package com.teltelin.adsdk.utils;

import java.util.Locale;

/**
 * Formats the seconds left on an ad as minutes and seconds, e.g. 75 as "1:15".
 */
public class DateFormatter {

    public static String format(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }
}
