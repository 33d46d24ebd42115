package com.microblink.internal.services.summary;

/**
 * Something that measures how long it took between start and stop.
 */
public interface StatsTimer {

    void start();

    void stop();

    long duration();
}
