/*
 * Holds the shared state of a recognizer scan screen. Four MutableStateFlow holders carry UI
 * state, view state, session state and the list of characteristic items, and three nullable fields
 * hold the current image, the camera characteristics and the last confirmed bitmap. Each flow is
 * created once with a starting value and returned as is, so any holder of this object can both
 * observe and update it. The plain fields have no synchronization and send no notification;
 * readers get only what the last setter stored.
 */
package com.microblink.camera.ui.internal;

import android.graphics.Bitmap;

import com.microblink.BitmapResult;
import com.microblink.camera.ui.CameraCharacteristics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecognizerState {

    /**
     * Starts as the NONE singleton.
     */
    @NotNull
    private final MutableStateFlow<ScanUIState> scanUIState = StateFlowKt.MutableStateFlow(ScanUIState.NONE.INSTANCE);
    /**
     * Starts from the default view state: preview stopped, torch off.
     */
    @NotNull
    private final MutableStateFlow<RecognizerViewState> recognizerViewState = StateFlowKt.MutableStateFlow(new RecognizerViewState());
    /**
     * Starts with the default session state: no frames scanned.
     */
    @NotNull
    private final MutableStateFlow<ScanSessionState> scanSessionState = StateFlowKt.MutableStateFlow(new ScanSessionState());
    /**
     * Starts as an empty list, so collectors never receive null.
     */
    @NotNull
    private final MutableStateFlow<List<ScanCharacteristicItem>> scanCharacteristic = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /**
     * Null until setCurrentImage is called; it can also be reset to null.
     */
    @Nullable
    private BitmapResult currentImage;
    @Nullable
    private CameraCharacteristics cameraCharacteristics;
    @Nullable
    private Bitmap lastConfirmedBitmap;

    @NotNull
    public final MutableStateFlow<ScanUIState> getScanUIState() {
        return scanUIState;
    }

    @NotNull
    public final MutableStateFlow<RecognizerViewState> getRecognizerViewState() {
        return recognizerViewState;
    }

    @NotNull
    public final MutableStateFlow<ScanSessionState> getScanSessionState() {
        return scanSessionState;
    }

    @NotNull
    public final MutableStateFlow<List<ScanCharacteristicItem>> getScanCharacteristic() {
        return scanCharacteristic;
    }

    @Nullable
    public final BitmapResult getCurrentImage() {
        return currentImage;
    }

    public final void setCurrentImage(@Nullable BitmapResult bitmapResult) {
        currentImage = bitmapResult;
    }

    @Nullable
    public final CameraCharacteristics getCameraCharacteristics() {
        return cameraCharacteristics;
    }

    public final void setCameraCharacteristics(@Nullable CameraCharacteristics characteristics) {
        cameraCharacteristics = characteristics;
    }

    @Nullable
    public final Bitmap getLastConfirmedBitmap() {
        return lastConfirmedBitmap;
    }

    public final void setLastConfirmedBitmap(@Nullable Bitmap bitmap) {
        lastConfirmedBitmap = bitmap;
    }
}
