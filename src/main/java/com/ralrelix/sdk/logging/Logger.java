package com.ralrelix.sdk.logging;

/**
 * The log of the pickup workers.
 */
public class Logger extends Logger2 {

    public Logger(String name) {
        super(name);
    }
}
