package com.talvato.android.quinoa.lib.events.uploader;

import java.io.File;

/**
 * Sends one event file to the event store.
 */
public interface ISendEventItemFiles {

    /**
     * @return true when the file was stored
     */
    boolean sendFile(File logFile);
}
