/*
 * Stops the SDK whenever an intent reaches this service: handleIntent traces the event and calls
 * stopSdk. The base class runs handleIntent on its own worker thread, and only when the
 * ServiceController reports the SDK as available.
 */
package com.talvato.android.quinoa.lib;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.helpers.TimeHelper;

import androidx.annotation.VisibleForTesting;

/**
 * Service that can be called to trigger stoppage of the SDK when the user enters a bad area
 */
public class BadAreaIntentService extends BaseIntentService {

    public BadAreaIntentService() {
        super(BadAreaIntentService.class.getSimpleName());
    }

    @VisibleForTesting
    public void stopSdk() {
        // The bad-area stop time is saved before Sense360Internal.stop runs, so it is recorded
        // even if the stop call throws.
        getSdkManager().saveBadAreaSdkStopTime(getTimeHelper());
        Sense360Internal.stop(getApplicationContext());
    }

    @VisibleForTesting
    public TimeHelper getTimeHelper() {
        return new TimeHelper();
    }

    @VisibleForTesting
    public SdkManager getSdkManager() {
        return new SdkManager(getQuinoaContext());
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        tracer.trace("Received Bad Area Location");
        stopSdk();
    }

}
