package com.talvato.android.quinoa.lib.surveys.external;

/**
 * The notification preferences passed by the host app are not usable.
 */
public class InvalidNotificationPrefsException extends Exception {

    public InvalidNotificationPrefsException(String message) {
        super(message);
    }
}
