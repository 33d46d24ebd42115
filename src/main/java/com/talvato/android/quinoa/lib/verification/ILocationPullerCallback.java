package com.talvato.android.quinoa.lib.verification;

/**
 * Told how a verification location pull ended.
 */
public interface ILocationPullerCallback {

    /**
     * @param locationInDb true when a location arrived
     */
    void onLocationResult(boolean locationInDb);

    void onLocationUnavailability();
}
