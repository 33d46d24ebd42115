package com.microblink.core;

import com.microblink.core.internal.Processor;

/**
 * Whether this device's processor can run the native recognition library.
 */
public final class ProcessorUtils {

    private ProcessorUtils() {
    }

    public static boolean isProcessorCompatible() {
        try {
            return Processor.DEVICE.compatible();
        } catch (Exception e) {
            // /proc/cpuinfo could not be read
            return false;
        }
    }
}
