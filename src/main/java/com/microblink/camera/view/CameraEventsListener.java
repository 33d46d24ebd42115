package com.microblink.camera.view;

import android.annotation.TargetApi;
import android.os.Build;

import unnamed.Experimental;

@Experimental
public interface CameraEventsListener extends BaseCameraEventsListener {
    /**
     * Event sent when camera permission is denied.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void onCameraPermissionDenied();
}
