/*
 * Camera preview lifecycle states, including denied camera permission.
 */
package com.microblink.camera.ui.internal;

public enum CameraPreviewState {
    PREVIEW_STARTED,
    PREVIEW_STOPPED,
    PERMISSION_DENIED
}
