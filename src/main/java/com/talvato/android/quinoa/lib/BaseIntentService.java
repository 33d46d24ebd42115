/*
 * IntentService base that initialises Sense360Internal on creation. For each non-null intent whose
 * ServiceController reports the SDK as available, it runs the subclass's handleIntent on yet
 * another new thread. onHandleIntent returns as soon as that thread starts, so the IntentService
 * queue does not wait for handleIntent to finish. Failures at every stage are traced rather than
 * thrown.
 */
package com.talvato.android.quinoa.lib;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.NonNull;

import androidx.annotation.VisibleForTesting;

/**
 * Base class for intent services whose work runs on a separate thread
 */
public abstract class BaseIntentService extends IntentService {

    protected final Tracer tracer;

    /**
     * Creates an IntentService.  Invoked by your subclass's constructor.
     *
     * @param name Used to name the worker thread and the tracer.
     */
    public BaseIntentService(String name) {
        super(name);
        // The tracer takes the same name as the IntentService worker thread.
        tracer = new Tracer(name);
    }

    public abstract void handleIntent(@NonNull Intent intent);

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    @VisibleForTesting
    @NonNull
    public Runnable getRunnable(@NonNull Intent intent) {
        return new IntentServiceRunnable(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // An initialisation failure is only traced, so the service is still created. Later intents
        // then depend on the controller check.
        try {
            initSense360();
        } catch (Exception e) {
            this.tracer.traceError(e);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {

        if (intent == null) {
            tracer.traceWarning("Intent is null. Skipping execution...");
            return;
        }

        try {
            // A controller is built per intent, so availability is checked at the moment each
            // intent is handled.
            ServiceController controller = getServiceController(getQuinoaContext());

            if (controller.serviceIsAvailableForRunning()) {
                Runnable runnable = getRunnable(intent);
                Thread thread = new Thread(runnable);
                thread.start();
            } else {
                tracer.traceWarning("SDK is not available to run. Skipping execution...");
            }
        } catch (Exception e) {
            tracer.traceError(e);
        }
    }

    @VisibleForTesting
    public ServiceController getServiceController(@NonNull QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    public QuinoaContext getQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    /**
     * Wraps handleIntent so that Exceptions and IncompatibleClassChangeError are traced instead of
     * escaping the thread. The error is wrapped in an Exception so it goes through the same
     * traceError path. Other Errors are not caught.
     */
    public class IntentServiceRunnable implements Runnable
    {
        private final Intent intent;

        public IntentServiceRunnable(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void run() {
            try {
                BaseIntentService.this.handleIntent(this.intent);
            } catch (Exception e) {
                BaseIntentService.this.tracer.traceError(e);
            } catch(IncompatibleClassChangeError e) {
                BaseIntentService.this.tracer.traceError(new Exception(e));
            }
        }
    }
}
