package com.microblink;

import androidx.annotation.NonNull;

/**
 * Told the outcome of {@link RecognizerView#takePicture(CameraCaptureListener)}: the captured
 * frame, or why none could be captured.
 */
public interface CameraCaptureListener {

    void onCaptured(@NonNull BitmapResult results);

    void onException(@NonNull Throwable e);
}
