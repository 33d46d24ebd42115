package com.microblink.display;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

import com.microblink.internal.DeviceConfiguration;

/**
 * The rotation of the device's display, as one of the {@link Surface} ROTATION_* values, read
 * through the context that the first camera view set up in {@link DeviceConfiguration}.
 */
public final class DisplayRotation {

    private DisplayRotation() {
    }

    public static int getRotation() {
        final Context context = DeviceConfiguration.context();
        if (context == null) {
            return Surface.ROTATION_0;
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }
}
