/*
 * Handles uncaught throwables per thread. An Error is logged at error level and then thrown again
 * when rethrowErrors is false. Any other throwable is logged as a warning and goes no further. For
 * those, a non-null result from formatMessage is also sent to the error logger.
 */
package com.ralrelix.sdk.util;

import com.ralrelix.sdk.logging.ErrorLogger;
import com.ralrelix.sdk.logging.Logger2;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * An uncaughtExceptionHandler that logs exceptions rather than causing a crash;
 * Errors are rethrown unless rethrowErrors is set.
 */
public class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final Logger2 log = new Logger2(LoggingExceptionHandler.class.getName());
    public static final ErrorLogger errorLogger = new ErrorLogger(LoggingExceptionHandler.class.getName());


    /**
     * Returns null here, so the error-logger branch in uncaughtException is skipped unless a
     * subclass overrides this.
     */
    public String formatMessage(Throwable e) {
        return null;
    }

    /**
     * The no-argument constructor sets this to false, which makes uncaughtException throw Errors
     * again after logging them.
     */
    public boolean rethrowErrors;

    public LoggingExceptionHandler() {
        this(false);
    }

    public LoggingExceptionHandler(boolean rethrowErrors) {
        this.rethrowErrors = rethrowErrors;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        if (e instanceof Error) {
            Error me = (Error) e;
            // The SLF4J {} placeholders are filled in order with the simple class name, the thread
            // name and the throwable's message, which may be null.
            FormattingTuple f = MessageFormatter.arrayFormat("Rethrowing unhandled {} in {}: {}",
                    new String[]{me.getClass().getSimpleName(), t.getName(), me.getMessage()});
            if (null != f.getMessage()) {
                log.e(f);
            }
            if (!rethrowErrors) {
                throw me;
            }
        } else {
            String msg = formatMessage(e);
            if (null != msg) {
                errorLogger.delegate.error(msg, new Object[0]);
            }
            FormattingTuple f = MessageFormatter.arrayFormat("Caught unhandled {} in {}: {}",
                    new String[]{e.getClass().getSimpleName(), t.getName(), e.getMessage()});
            if (null != f.getMessage()) {
                log.w(f);
            }
        }
    }
}
