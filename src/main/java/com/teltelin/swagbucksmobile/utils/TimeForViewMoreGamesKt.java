package com.teltelin.swagbucksmobile.utils;

import org.jetbrains.annotations.Nullable;

/**
 * Top-level Kotlin functions and constants are compiled into this holder class.
 */
public final class TimeForViewMoreGamesKt {
    /** 30,000 ms = 30 second */
    public static final long DEFAULT_TIME_FOR_VIEW_MORE_GAMES = 30000L;

    /**Convert secs to milli secs.
     * If String is null, invalid or negative, return DEFAULT_TIME_FOR_VIEW_MORE_GAMES
     * @param time time in seconds
     */
    public static final long timeForViewMoreGames(@Nullable String time) {
        long result;
        try {
            // Seconds to milliseconds, e.g. "45" gives 45000. Null gives the 30000 default.
            result = time != null ? Long.parseLong(time) * 1000 : DEFAULT_TIME_FOR_VIEW_MORE_GAMES;
        } catch (NumberFormatException e) {
            return DEFAULT_TIME_FOR_VIEW_MORE_GAMES;
        }

        // Negative values fall back to the default. Zero is kept and gives no wait. A huge value
        // can overflow when multiplied by 1000, and a negative result also gets the default.
        return result < 0L ? DEFAULT_TIME_FOR_VIEW_MORE_GAMES : result;
    }
}
