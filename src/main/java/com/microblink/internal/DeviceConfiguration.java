package com.microblink.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the application context that the camera layer reads the device's configuration from; set
 * up once, by the first camera view.
 */
public final class DeviceConfiguration {

    @Nullable
    private static volatile Context context;

    private DeviceConfiguration() {
    }

    public static synchronized void setup(@NonNull Context context) {
        if (DeviceConfiguration.context == null) {
            DeviceConfiguration.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    @Nullable
    public static Context context() {
        return context;
    }
}
