package com.brameno.ad.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Runs the SDK's network jobs (config and ad requests, tracking pings) off the main thread. */
public final class JobRunner {
    public static final JobRunner instance = new JobRunner();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private JobRunner() {
    }

    public Future<?> submit(Runnable job) {
        return executor.submit(job);
    }
}
