/*
 * Picks the focus manager for a Camera1 focus-mode string. Auto and macro modes share one manager
 * type, and continuous-picture mode gets its own. Any other mode either throws or falls back to a
 * StillFocusManager, depending on the camera settings.
 */
package com.microblink.camera.hardware.camera.camera1.focus;

import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.DeviceManager;
import com.microblink.camera.hardware.camera.AutoFocusRequiredButNotSupportedException;
import com.microblink.camera.hardware.camera.AutofocusListener;
import com.microblink.camera.hardware.camera.CameraSettings;
import com.microblink.camera.util.Log;

public class FocusManagerFactory {

    @NonNull
    public static IFocusManager createFromFocusMode(@NonNull String focusMode,
                                                    boolean focusingAutomaticallyBeganBeforeImageCapture,
                                                    @NonNull DeviceManager deviceManager,
                                                    @NonNull CameraSettings cameraSettings,
                                                    @NonNull AutofocusListener autofocusListener) {
        // Matching is exact string equality against the Camera.Parameters constants, so a mode
        // such as "fixed" or "infinity" lands in default.
        switch (focusMode) {
            case Camera.Parameters.FOCUS_MODE_AUTO:
                Log.v((Object)null, "Activated autofocus");
                return new AutoFocusManager(autofocusListener, deviceManager);
            case Camera.Parameters.FOCUS_MODE_MACRO:
                Log.v((Object)null, "Activated macro focus mode");
                return new AutoFocusManager(autofocusListener, deviceManager);
            // Only this manager receives the flag saying whether focusing began automatically
            // before image capture.
            case Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE:
                Log.d((Object)null, "Activated continous picture autofocus");
                return new ContinuousAutofocusManager(autofocusListener, deviceManager,
                        focusingAutomaticallyBeganBeforeImageCapture);
            // Unlike the other cases, default does not return, so control continues to the
            // settings check below.
            default:
                Log.e((Object)null, "Autofocus not supported");
        }
        // Reached only for unrecognised modes, since each matched case returns early.
        if (cameraSettings.shouldCrashIfAutofocusNotSupported()) {
            throw new AutoFocusRequiredButNotSupportedException(
                    "Autofocus is required, but not supported on this camera");
        }
        // The fallback needs none of the listener, device or settings arguments.
        return new StillFocusManager();
    }
}
