package com.microblink.camera.hardware.camera;

import androidx.annotation.NonNull;

/**
 * What the camera view asks of the camera it opens: which camera, the preview resolution, and how
 * strict it is about autofocus. A view fills it in prepareCameraSettings before the camera opens.
 */
public class CameraSettings {

    private CameraType cameraType = CameraType.CAMERA_DEFAULT;
    private VideoResolutionPreset videoResolutionPreset = VideoResolutionPreset.VIDEO_RESOLUTION_DEFAULT;
    private boolean preferCamera1ForSamsungDevices = true;
    private int minAllowedVideoResolution = 0;
    private boolean crashIfAutofocusNotSupported = false;
    private boolean optimizeCameraForNearScan = false;

    @NonNull
    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(@NonNull CameraType cameraType) {
        this.cameraType = cameraType;
    }

    @NonNull
    public VideoResolutionPreset getVideoResolutionPreset() {
        return videoResolutionPreset;
    }

    public void setVideoResolutionPreset(@NonNull VideoResolutionPreset videoResolutionPreset) {
        this.videoResolutionPreset = videoResolutionPreset;
    }

    public boolean preferCamera1ForSamsungDevices() {
        return preferCamera1ForSamsungDevices;
    }

    public void setPreferCamera1ForSamsungDevices(boolean prefer) {
        this.preferCamera1ForSamsungDevices = prefer;
    }

    /**
     * The smallest preview, in pixels (width times height), the camera may run at.
     */
    public int getMinAllowedVideoResolution() {
        return minAllowedVideoResolution;
    }

    public void setMinAllowedVideoResolution(int pixels) {
        this.minAllowedVideoResolution = pixels;
    }

    public boolean shouldCrashIfAutofocusNotSupported() {
        return crashIfAutofocusNotSupported;
    }

    public void setCrashIfAutofocusNotSupported(boolean crash) {
        this.crashIfAutofocusNotSupported = crash;
    }

    public boolean optimizeCameraForNearScan() {
        return optimizeCameraForNearScan;
    }

    public void setOptimizeCameraForNearScan(boolean optimize) {
        this.optimizeCameraForNearScan = optimize;
    }
}
