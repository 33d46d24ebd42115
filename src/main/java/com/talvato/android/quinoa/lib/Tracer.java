package com.talvato.android.quinoa.lib;

import android.content.Context;
import android.util.Log;

import com.talvato.android.quinoa.lib.errors.ErrorManager;
import com.talvato.android.quinoa.lib.errors.ErrorType;

/**
 * Logs the SDK's messages under one tag per class. Errors are also kept by the ErrorManager
 * once the SDK holds a context, so they can be uploaded later.
 */
public class Tracer {

    private static final String TAG_PREFIX = "S360.";

    private static volatile boolean enabled = false;

    private final String tag;

    public Tracer(String className) {
        this.tag = TAG_PREFIX + className;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public void trace(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public void traceProductionDebugLog(String message) {
        Log.i(tag, message);
    }

    public void traceWarning(String message) {
        Log.w(tag, message);
    }

    public void traceWarning(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /**
     * A crash: logged and recorded at once, since the process may end right after.
     */
    public void traceFatal(Throwable throwable) {
        Log.e(tag, "FATAL: " + throwable.getMessage(), throwable);
        record(throwable);
    }

    public void traceError(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        record(throwable);
    }

    private void record(Throwable throwable) {
        Context context = Sense360Internal.getApplicationContext();
        if (context == null) {
            return;
        }
        try {
            new ErrorManager(new QuinoaContext(context)).recordError(throwable, ErrorType.ERROR);
        } catch (Exception e) {
            Log.w(tag, "Unable to record error", e);
        }
    }
}
