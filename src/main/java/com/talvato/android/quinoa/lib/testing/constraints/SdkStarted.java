package com.talvato.android.quinoa.lib.testing.constraints;

import com.talvato.android.quinoa.lib.SdkManager;

/**
 * Holds when the SDK has been started.
 */
public class SdkStarted implements TestingConstraint {

    private final SdkManager sdkManager;

    public SdkStarted(SdkManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void checkValid() {
        if (!sdkManager.isSdkStarted()) {
            throw new IllegalStateException("The SDK is not started. Please call Sense360.start first.");
        }
    }
}
