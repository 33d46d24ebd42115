/*
 * A Future whose result is supplied from outside through set. All state is guarded by the object's
 * monitor, and waiting readers are woken with notifyAll. A set after cancel is ignored and a
 * cancel after set returns false, so whichever comes first wins. No task runs here, so
 * mayInterruptIfRunning has no effect.
 */
package com.ralrelix.sdk.util;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Implements the Future interface but can be "set" with a value.
 */
public final class SettableFuture<V> implements Future<V> {

    public boolean done, cancelled;
    public V value;

    public SettableFuture() {
    }

    /**
     * A further set before any cancel overwrites value, and done stays true.
     */
    public final synchronized void set(V value) {
        if (!this.cancelled) {
            this.value = value;
            this.done = true;
            this.notifyAll();
        }
    }

    @Override
    public final synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (this.done) {
            return false;
        }
        this.cancelled = true;
        this.notifyAll();
        return true;
    }

    @Override
    public final synchronized V get() throws InterruptedException {
        // The loop re-checks both flags after each wake-up, so a spurious wake-up does not end the
        // wait.
        while (!this.done && !this.cancelled) {
            this.wait();
        }
        if (this.done) {
            return this.value;
        } else if (this.cancelled) {
            throw new CancellationException();
        }
        return null;
    }

    @Override
    public final synchronized boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final synchronized boolean isDone() {
        return this.done;
    }

    @Override
    public final synchronized V get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, TimeoutException {
        // The timeout is converted to whole milliseconds, so a sub-millisecond timeout becomes 0
        // and, unless the future is already done or cancelled, fails with TimeoutException at
        // once.
        final long millis = TimeUnit.MILLISECONDS.convert(timeout, unit);
        final long deadline = System.currentTimeMillis() + millis;
        while (!this.done && !this.cancelled && System.currentTimeMillis() < deadline) {
            // The remaining time is recomputed on each pass, and Math.max keeps it at least 1
            // because wait(0) would block with no limit.
            this.wait(Math.max(1, deadline - System.currentTimeMillis()));
        }
        if (this.done) {
            return this.value;
        } else if (this.cancelled) {
            throw new CancellationException();
        }
        throw new TimeoutException();
    }
}
