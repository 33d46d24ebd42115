package com.microblink.camera.hardware;

/**
 * The device the camera runs on, as the Camera1 focus managers are handed it. This build lists
 * no device that needs focusing of its own, so it carries nothing the managers read.
 */
public class DeviceManager {
}
