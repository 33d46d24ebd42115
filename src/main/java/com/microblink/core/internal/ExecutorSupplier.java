/*
 * Hands out one process-wide pair of executors: a cached thread pool for background I/O and the
 * Play services main-thread executor for UI work.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorSupplier {
    public static volatile ExecutorSupplier instance;
    public static final Object lock = new Object();

    public final Executor executor;

    @NonNull
    public static ExecutorSupplier getInstance() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once it is
        // set, and the second read under the lock stops two threads from each creating an
        // instance.
        ExecutorSupplier result = instance;
        if (result == null) {
            synchronized (lock) {
                result = instance;
                if (result == null)
                    instance = result = new ExecutorSupplier();
            }
        }
        return result;
    }

    public ExecutorSupplier() {
        // A cached pool creates threads on demand and reuses idle ones, so io() puts no fixed
        // limit on concurrent tasks.
        this.executor = Executors.newCachedThreadPool();
    }

    @NonNull
    public Executor io() {
        return executor;
    }

    @NonNull
    public Executor main() {
        return TaskExecutors.MAIN_THREAD;
    }
}
