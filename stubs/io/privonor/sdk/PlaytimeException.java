// Stand-in for io.privonor.sdk.PlaytimeException of the Playtime app-usage rewards SDK (not
// served).
package io.privonor.sdk;

public class PlaytimeException extends Exception {
    public PlaytimeException(String message) {
        super(message);
    }
}
