/*
 * Builds threads that share one LoggingExceptionHandler and, when a thread name was given, are
 * named by formatting nameFormat with MessageFormat. The counter is incremented under the
 * factory's lock, so concurrent calls still get distinct numbers.
 */
package com.ralrelix.sdk.util;

import androidx.annotation.NonNull;

import java.text.MessageFormat;
import java.util.concurrent.ThreadFactory;

/**
 * A thread factory that allows you to specify a name for threads,
 * which can be useful for debugging.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public int count;
    public String nameFormat;
    public String threadName;
    public Thread.UncaughtExceptionHandler handler;

    public NamedThreadFactory(String name, @NonNull String format) {
        this.threadName = name;
        this.nameFormat = format;
        this.handler = new LoggingExceptionHandler();
        this.count = 0;
    }

    @Override
    public final Thread newThread(@NonNull Runnable r) {
        Thread thread = new Thread(r);
        thread.setUncaughtExceptionHandler(this.handler);
        int c;
        synchronized (this) {
            // Counting starts at 1; with format "{0}-{1}" and name "io", the first two threads are
            // named io-1 and io-2.
            c = ++count;
        }
        // With a null name the thread keeps its default name, but the counter still advances.
        if (threadName != null) {
            thread.setName(MessageFormat.format(nameFormat, threadName, c));
        }
        return thread;
    }
}
