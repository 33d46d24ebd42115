package com.talvato.android.quinoa.lib.errors;

import com.talvato.android.quinoa.lib.Tracer;

/**
 * Installs the SDK's ExceptionHandler as the default handler of uncaught exceptions, in front of
 * the one that was there before, once per process.
 */
public final class TopLevelExceptionHandlerHelper {

    private TopLevelExceptionHandlerHelper() {
    }

    public static synchronized void createTopLevelExceptionHandler() {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof ExceptionHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(
                new ExceptionHandler(new Tracer(ExceptionHandler.TAG), previous));
    }
}
