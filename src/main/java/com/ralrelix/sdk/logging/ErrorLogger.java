package com.ralrelix.sdk.logging;

/**
 * The log an app developer sees: messages about what the app must change (permissions, setup).
 */
public class ErrorLogger {

    public final Logger2 delegate;

    public ErrorLogger(String name) {
        this.delegate = new Logger2(name);
    }

    public void warn(String message, Object... args) {
        delegate.warn(message, args);
    }
}
