/*
 * BroadcastReceiver base whose onReceive initialises Sense360Internal and builds a fresh
 * QuinoaContext from the application context, storing it in the field. It forwards the intent to
 * the subclass's receive only when the ServiceController reports availability and the intent is
 * non-null. Exceptions are traced instead of rethrown.
 */
package com.talvato.android.quinoa.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;

public abstract class BaseReceiver extends BroadcastReceiver {

    protected final Tracer tracer;

    /**
     * Null until the first onReceive or setQuinoaContext call, and replaced on every onReceive.
     */
    protected QuinoaContext quinoaContext;

    public BaseReceiver(String tracerClassName) {
        super();
        tracer = new Tracer(tracerClassName);
    }

    public abstract void receive(Context context, @NonNull Intent intent);

    @VisibleForTesting
    public void initSense360(Context context) {
        Sense360Internal.init(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            initSense360(context);
            QuinoaContext newQuinoaContext = createQuinoaContext(context);
            // Stored before the availability check, so receive, including asynchronous subclasses,
            // can read it through getQuinoaContext.
            this.quinoaContext = newQuinoaContext;
            ServiceController controller = getServiceController(newQuinoaContext);

            if (controller.serviceIsAvailableForRunning()) {
                // The null-intent check comes after the availability check, so a null intent
                // arriving while the SDK is unavailable logs only the SDK warning.
                if (intent != null) {
                    receive(context, intent);
                } else {
                    tracer.traceWarning("Intent is null. Skipping execution...");
                }
            } else {
                tracer.traceWarning("SDK is not available to run. Skipping execution...");
            }
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    public QuinoaContext createQuinoaContext(Context context) {
        return new QuinoaContext(context.getApplicationContext());
    }

    public QuinoaContext getQuinoaContext() {
        return quinoaContext;
    }

    public void setQuinoaContext(QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }

    @VisibleForTesting
    public ServiceController getServiceController(QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

}
