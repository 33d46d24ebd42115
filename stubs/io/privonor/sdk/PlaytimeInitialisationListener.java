// Stand-in for io.privonor.sdk.PlaytimeInitialisationListener of the Playtime app-usage rewards SDK
// (not served).
package io.privonor.sdk;

public interface PlaytimeInitialisationListener {
    void onInitialisationFinished();

    void onInitialisationError(Exception exception);
}
