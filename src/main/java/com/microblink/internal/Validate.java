package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.BlinkReceiptSdk;
import com.microblink.SdkNotInitializedException;

/**
 * Checks that the SDK may be used and that the fractions of a view that callers pass in are
 * valid.
 */
public final class Validate {

    private Validate() {
    }

    /**
     * Throws unless the SDK was initialized with a licence key that the licence service took.
     */
    public static void throwIfSdkNotInitialized() {
        if (!BlinkReceiptSdk.initialized()) {
            throw new SdkNotInitializedException(
                    "BlinkReceipt SDK is not initialized, make sure to call BlinkReceiptSdk.initialize() with a valid license key first.");
        }
    }

    /**
     * A side of the scan region is a fraction of the view: more than 0 and at most 1.
     */
    public static void validateScanRegion(float value, @NonNull String name) {
        if (Float.isNaN(value) || value <= 0f || value > 1f) {
            throw new IllegalArgumentException(name + " of the scan region must be in (0, 1] but was " + value);
        }
    }

    /**
     * An offset or size of the view port is a fraction of the view: from 0 to 1.
     */
    public static void validateParamValues(float value, @NonNull String name) {
        if (Float.isNaN(value) || value < 0f || value > 1f) {
            throw new IllegalArgumentException(name + " must be in [0, 1] but was " + value);
        }
    }

    /**
     * An offset and the size along the same axis together stay inside the view.
     */
    public static void validateParamPairs(float offset, float size, @NonNull String name) {
        if (offset + size > 1f) {
            throw new IllegalArgumentException("offset plus " + name + " must not be more than 1 but was " + (offset + size));
        }
    }
}
