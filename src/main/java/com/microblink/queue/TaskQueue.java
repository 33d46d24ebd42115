package com.microblink.queue;

import androidx.annotation.NonNull;

/**
 * A queue that runs the tasks given to it, one after another, on its own thread.
 */
public interface TaskQueue {

    void queueEvent(@NonNull Runnable task);

    void queueEventDelayed(@NonNull Runnable task, long delayMillis);
}
