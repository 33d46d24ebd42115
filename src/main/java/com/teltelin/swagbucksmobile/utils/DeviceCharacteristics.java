/*
 * Reports the device model and OS release string from android.os.Build, turning a null value into
 * an empty string so callers always get a non-null String. The class is injected as a singleton,
 * holds no state and reads Build on every call.
 */
package com.teltelin.swagbucksmobile.utils;

import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * This class fetches the device characteristics like device model
 * and device os version
 */
@Singleton
@StabilityInferred(parameters = 1)
public final class DeviceCharacteristics {
    public static final int $stable = 0;

    @Inject
    public DeviceCharacteristics() {
    }

    @NotNull
    public final String getDeviceName() {
        String model = Build.MODEL;
        // Substituting an empty string keeps the @NotNull promise of the return type even when the
        // field is unset.
        if (model == null) {
            model = "";
        }
        return model;
    }

    @NotNull
    public final String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        // Same null guard as getDeviceName, applied to the release string.
        if (release == null) {
            release = "";
        }
        return release;
    }

}
