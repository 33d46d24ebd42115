package com.talvato.android.quinoa.lib;

/**
 * Units of time, each with its length in milliseconds.
 */
public enum TimeConstants {
    MILLISECOND(1L),
    SECOND(1000L),
    MINUTE(60L * 1000L),
    HOUR(60L * 60L * 1000L),
    DAY(24L * 60L * 60L * 1000L);

    private final long ms;

    TimeConstants(long ms) {
        this.ms = ms;
    }

    /** One unit in milliseconds. */
    public long numMs() {
        return ms;
    }

    /** The given number of units in milliseconds. */
    public long numMs(long count) {
        return ms * count;
    }

    /** The given number of units in whole seconds. */
    public long asSeconds(long count) {
        return ms * count / 1000L;
    }

    /** The given number of seconds in this unit, e.g. MILLISECOND.fromSeconds(2) is 2000. */
    public long fromSeconds(long seconds) {
        return seconds * 1000L / ms;
    }
}
