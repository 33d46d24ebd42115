package com.microblink.internal.services.linux;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * Sends one receipt frame to the OCR service and returns what it read.
 */
public interface LinuxService {

    /**
     * The response given when the frame could not be read.
     */
    LinuxResponse EMPTY = new LinuxResponse();

    @WorkerThread
    @NonNull
    LinuxResponse execute(@NonNull LinuxFrame request);
}
