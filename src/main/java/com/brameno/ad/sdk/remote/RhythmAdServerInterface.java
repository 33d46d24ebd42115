package com.brameno.ad.sdk.remote;

import com.brameno.ad.sdk.media.VideoAdSession;
import com.brameno.ad.sdk.util.NoAdReason;

/**
 * Callback methods to execute <code>videoSessionLoaded</code> and
 * <code>dataNotLoaded</code> operation against the listener
 */
public interface RhythmAdServerInterface {
    /**
     * Called when ad video session is successfully received
     * @param videoAdSession ad video session
     */
    void videoSessionLoaded(VideoAdSession videoAdSession);

    /**
     * Called when ad was not loaded
     * @param noAdReason This will include the reason of why the ad was not loaded
     * @param logObject This will include any other information in string Object
     */
    void dataNotLoaded(NoAdReason noAdReason, String[] logObject);

    /**
     * Call for logging ad event messages
     * @param message Logging message for ad event
     */
    void logMessage(String message);
}
