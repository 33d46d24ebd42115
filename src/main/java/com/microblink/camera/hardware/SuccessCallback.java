package com.microblink.camera.hardware;

/**
 * Told whether an asynchronous camera request (such as switching the torch) took effect.
 */
public interface SuccessCallback {

    void onOperationDone(boolean success);
}
