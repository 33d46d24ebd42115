package com.microblink.camera.ui.internal;

import androidx.annotation.NonNull;

import com.microblink.camera.hardware.SuccessCallback;

/**
 * View of a camera scanning screen, driven by its {@link Presenter}.
 */
public interface CameraScanView<T extends Presenter> extends View<T> {

    /**
     * Cancel scanning
     */
    void cancelScan();

    /**
     * Finish scanning
     */
    void finishScan();

    /**
     * Show or hide the torch button
     */
    void displayTorch(boolean display);

    /**
     * Toggle torch to be {@code on}
     *
     * @param callback callback that is notified whether the torch could be switched
     */
    void toggleTorch(boolean on, @NonNull SuccessCallback callback);
}
