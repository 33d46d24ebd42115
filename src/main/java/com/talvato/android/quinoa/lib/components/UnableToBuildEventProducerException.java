package com.talvato.android.quinoa.lib.components;

/**
 * A sensor producer could not be built from its config section.
 */
public class UnableToBuildEventProducerException extends RuntimeException {

    public UnableToBuildEventProducerException(String message) {
        super(message);
    }
}
