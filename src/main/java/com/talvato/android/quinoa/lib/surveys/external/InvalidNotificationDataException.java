package com.talvato.android.quinoa.lib.surveys.external;

/**
 * The notification click data passed by the host app is not usable.
 */
public class InvalidNotificationDataException extends Exception {

    public InvalidNotificationDataException(String message) {
        super(message);
    }
}
