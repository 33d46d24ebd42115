package com.ralrelix.logging.capture;

/**
 * A destination of captured log entries: a file on the device or an upload.
 */
public interface LogDest {
    /**
     * True when the destination takes this entry; its lines then follow through logLine.
     */
    boolean log(LogCapture.LogEntry entry);

    void logLine(String line);

    void flush();

    void roll();

    void shutdown();
}
