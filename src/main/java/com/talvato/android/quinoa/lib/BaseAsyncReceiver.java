/*
 * Moves broadcast handling off the receiving thread. receive calls goAsync, then hands the
 * PendingResult to a new worker thread. That thread runs the subclass's receiveAsync and then
 * finishes the result, which releases the broadcast. Subclasses implement receiveAsync instead of
 * receive.
 */
package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

public abstract class BaseAsyncReceiver extends BaseReceiver {

    public BaseAsyncReceiver(String tracerClassName) {
        super(tracerClassName);
    }

   @VisibleForTesting
    public Thread createWorkerThread(final Context context, final Intent intent, final PendingResult result) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // Locking on the runtime class means two broadcasts for the same subclass
                    // never run receiveAsync at the same time, even on separate receiver
                    // instances. Different subclasses still run concurrently.
                    synchronized(BaseAsyncReceiver.this.getClass())
                    {
                        receiveAsync(context, intent);
                    }
                } catch (Exception e) {
                    tracer.traceError(e);
                }

                // Finishing is in its own try after the work, so the PendingResult is still
                // finished when receiveAsync threw.
                try
                {
                    result.finish();
                } catch (Exception e) {
                    tracer.traceError(e);
                }
            }
        });
    }

    @Override
    public void receive(final Context context, final @NonNull Intent intent) {
        Thread thread = createWorkerThread(context, intent, goAsync());
        thread.start();
    }

    @CallSuper
    public abstract void receiveAsync(Context context, @NonNull Intent intent);
}
