/*
 * Service base that moves every start request onto a dedicated HandlerThread. onCreate initialises
 * Sense360Internal, builds the QuinoaContext, the thread and the handler, and only then calls the
 * subclass's create. onStart and onStartCommand record the start id and action, log a start event,
 * and post a message. The handler checks the ServiceController and then either runs startCommand
 * or stops the service. Lifecycle callbacks log through GeneralEventLogger and trace exceptions,
 * while the framework super calls still run. Binding is not supported.
 */
package com.talvato.android.quinoa.lib;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.CallSuper;

/**
 * Base class for the services in this SDK
 */
public abstract class BaseService extends Service {

    /**
     * Set in onCreate and read from other callbacks and threads. Stays null if onCreate failed
     * before the thread was started.
     */
    private volatile Looper serviceLooper;
    private volatile ServiceHandler serviceHandler;
    protected Tracer tracer = new Tracer(this.getClass().getSimpleName());
    protected QuinoaContext quinoaContext;
    /**
     * The action and start id hold the latest start request's values, so every later logRecord
     * call reports the most recent start.
     */
    private String intentAction;
    private int startId;

    @CallSuper
    public abstract void startCommand(Intent intent, int flags, int startId);

    public abstract void create();

    public abstract void destroy();

    public abstract void trimMemory(int level);

    public abstract void lowMemory();

    @VisibleForTesting(otherwise = 4)
    public QuinoaContext createQuinoaContext() {
        return new QuinoaContext(getApplicationContext());
    }

    public QuinoaContext getQuinoaContext() {
        return quinoaContext;
    }

    @VisibleForTesting
    public Tracer getTracer()
    {
        return tracer;
    }

    @VisibleForTesting
    public ServiceController getServiceController(QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public void initSense360() {
        Sense360Internal.init(getApplicationContext());
    }

    public GeneralEventLogger getGeneralEventLogger() {
        return GeneralEventLogger.INSTANCE;
    }

    @VisibleForTesting
    public Looper getServiceLooper() {
        return serviceLooper;
    }

    @VisibleForTesting
    public void setServiceLooper(Looper serviceLooper) {
        this.serviceLooper = serviceLooper;
    }

    /**
     * Swallows any exception, so event logging cannot break a lifecycle callback.
     */
    private void logRecord(EventTypes eventFolderType, String event, String error)  {
        try {
            Map<String, String> eventData = new HashMap<>();

            eventData.put("service_type", "Service");
            eventData.put("action", intentAction);
            eventData.put("start_id", this.startId + "");
            eventData.put("error_message", error);
            getGeneralEventLogger().logNoLoc(eventFolderType, this.getClass(), event, eventData);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding throws, so this service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            logRecord(EventTypes.SERVICE_CREATE, "onCreate", null);
            this.tracer.trace("onCreate");
            initSense360();
            quinoaContext = createQuinoaContext();

            // The thread is named "Service[" plus the concrete subclass's simple name plus "]".
            HandlerThread thread = new HandlerThread("Service[" + this.getClass().getSimpleName() + "]");
            thread.start();
            serviceLooper = thread.getLooper();
            serviceHandler = new ServiceHandler(serviceLooper);
            // create runs after the looper and handler exist, so a subclass's create can rely on
            // getServiceLooper.
            create();
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onCreate", e.getMessage());
            this.tracer.traceError(e);
        }
    }

    @Override
    public void onDestroy() {
        this.tracer.trace("onDestroy");
        try {
            logRecord(EventTypes.SERVICE_DESTROY, "onDestroy", null);
            if (this.serviceLooper != null) {
                // quit drops queued messages, so start requests not yet handled never reach
                // startCommand.
                this.serviceLooper.quit();
            }
            destroy();
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onDestroy", e.getMessage());
            this.tracer.traceError(e);
        } finally {
            // Runs in finally so the framework teardown happens even if destroy throws.
            super.onDestroy();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        this.tracer.trace("onStart");

        this.startId = startId;
        // The action is recorded as "" for a null intent. The null intent is still posted and
        // reaches startCommand.
        this.intentAction = (intent != null)? intent.getAction() : "";

        logRecord(EventTypes.SERVICE_START, "onStart", null);

        // The legacy onStart callback has no flags, so 0 is passed.
        processOnStart(intent, 0, startId);
    }

    @VisibleForTesting
    public void processOnStart(Intent intent, int flags, int startId)
    {
        // The flags go in arg1, the start id in arg2 and the intent in obj. handleMessage unpacks
        // them from the same slots.
        Message msg = serviceHandler.obtainMessage();
        msg.arg1 = flags;
        msg.arg2 = startId;
        msg.obj = intent;
        serviceHandler.sendMessage(msg);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.tracer.trace("onStartCommand");

        this.startId = startId;
        this.intentAction = (intent != null)? intent.getAction() : "";

        logRecord(EventTypes.SERVICE_START, "onStartCommand", null);

        processOnStart(intent, flags, startId);

        // START_NOT_STICKY: if the process is killed, the system does not recreate this service
        // unless new start requests are pending.
        return START_NOT_STICKY;
    }

    @Override
    public void onTrimMemory(int level) {
        try {
            logRecord(EventTypes.SERVICE_PERFORMANCE, "onTrimMemory", null);
            this.tracer.trace("onTrimMemory: " + level);
            trimMemory(level);
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onTrimMemory", e.getMessage());
            this.tracer.traceError(e);
        }  finally {
            super.onTrimMemory(level);
        }
    }

    @Override
    public void onLowMemory() {
        try {
            logRecord(EventTypes.SERVICE_PERFORMANCE, "onLowMemory", null);
            this.tracer.trace("onLowMemory");
            lowMemory();
        } catch (Exception e) {
            logRecord(EventTypes.SERVICE_ERROR, "onLowMemory", e.getMessage());
            this.tracer.traceError(e);
        } finally {
            super.onLowMemory();
        }
    }

    /**
     * Runs on the service's HandlerThread one message at a time in arrival order, so startCommand
     * calls for one service never overlap. Availability is checked again for each message.
     * stopSelf without a start id stops the service whether it was unavailable or startCommand
     * threw.
     */
    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            tracer.trace("handleMessage");
            try {
                ServiceController controller = getServiceController(quinoaContext);
                if (controller.serviceIsAvailableForRunning()) {
                    startCommand((Intent) msg.obj, msg.arg1, msg.arg2);
                } else {
                    tracer.traceWarning("SDK is in stopped state but service was started. Stopping...");
                    stopSelf();
                }
            } catch (Exception e) {
                tracer.traceError(e);
                stopSelf();
            }
        }
    }
}
