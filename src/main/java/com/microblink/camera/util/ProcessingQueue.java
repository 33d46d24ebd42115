package com.microblink.camera.util;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.microblink.queue.TaskQueue;

/**
 * A {@link TaskQueue} on a named {@link HandlerThread}; tasks run once the queue is started.
 */
public class ProcessingQueue extends HandlerThread implements TaskQueue {

    private Handler handler;

    public ProcessingQueue(@NonNull String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
    }

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    @Override
    public void queueEvent(@NonNull Runnable task) {
        handler().post(task);
    }

    @Override
    public void queueEventDelayed(@NonNull Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }
}
