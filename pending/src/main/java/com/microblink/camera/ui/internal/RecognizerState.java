package com.microblink.camera.ui.internal;

import android.graphics.Bitmap;

import com.microblink.BitmapResult;
import com.microblink.camera.ui.CameraCharacteristics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import unnamed.MayBeNull;
import unnamed.StateStream;
import unnamed.StateStreams;

/**
 * This class holds the observable UI and session state of a recognizer screen, plus the latest
 * image, camera characteristics and last confirmed bitmap.
 */
public final class RecognizerState {

    @NotNull
    private final StateStream<ScanUIState> scanUIState = StateStreams.create(ScanUIState.NONE.INSTANCE);
    /**
     * Starts from a default view state built with the Kotlin default-argument mask 3, which uses
     * the defaults for the first two parameters.
     */
    @NotNull
    private final StateStream<RecognizerViewState> recognizerViewState = StateStreams.create(new RecognizerViewState(null, false, 3, null));
    /**
     * Starts with a session state whose mask is 1, so only the first parameter takes its default.
     */
    @NotNull
    private final StateStream<ScanSessionState> scanSessionState = StateStreams.create(new ScanSessionState(0, 1, null));
    /**
     * The characteristics list starts empty, so observers always receive a list and never null.
     */
    @NotNull
    private final StateStream<List<ScanCharacteristicItem>> scanCharacteristic = StateStreams.create(CollectionsKt.emptyList());

    /**
     * This stays null until an image is set. Callers must handle a missing image.
     */
    @MayBeNull
    private BitmapResult currentImage;
    @MayBeNull
    private CameraCharacteristics cameraCharacteristics;
    @MayBeNull
    private Bitmap lastConfirmedBitmap;

    @NotNull
    public final StateStream<ScanUIState> getScanUIState() {
        return scanUIState;
    }

    @NotNull
    public final StateStream<RecognizerViewState> getRecognizerViewState() {
        return recognizerViewState;
    }

    @NotNull
    public final StateStream<ScanSessionState> getScanSessionState() {
        return scanSessionState;
    }

    @NotNull
    public final StateStream<List<ScanCharacteristicItem>> getScanCharacteristic() {
        return scanCharacteristic;
    }

    @MayBeNull
    public final BitmapResult getCurrentImage() {
        return currentImage;
    }

    public final void setCurrentImage(@MayBeNull BitmapResult bitmapResult) {
        currentImage = bitmapResult;
    }

    @MayBeNull
    public final CameraCharacteristics getCameraCharacteristics() {
        return cameraCharacteristics;
    }

    public final void setCameraCharacteristics(@MayBeNull CameraCharacteristics characteristics) {
        cameraCharacteristics = characteristics;
    }

    @MayBeNull
    public final Bitmap getLastConfirmedBitmap() {
        return lastConfirmedBitmap;
    }

    public final void setLastConfirmedBitmap(@MayBeNull Bitmap bitmap) {
        lastConfirmedBitmap = bitmap;
    }
}
