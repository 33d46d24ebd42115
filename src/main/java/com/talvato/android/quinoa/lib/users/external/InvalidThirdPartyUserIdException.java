package com.talvato.android.quinoa.lib.users.external;

/**
 * The third-party user id passed by the host app is not valid.
 */
public class InvalidThirdPartyUserIdException extends Exception {

    public InvalidThirdPartyUserIdException(String message) {
        super(message);
    }
}
