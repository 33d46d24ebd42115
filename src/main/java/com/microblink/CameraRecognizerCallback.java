package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.ScanResults;

import java.io.File;

/**
 * Receives the camera and recognizer events of a {@link RecognizerView}, on the UI thread.
 */
public interface CameraRecognizerCallback {

    void onConfirmPicture(@NonNull File file);

    void onException(@NonNull Throwable throwable);

    void onPermissionDenied();

    void onPreviewStarted();

    void onPreviewStopped();

    void onRecognizerDone(@NonNull ScanResults results, @NonNull Media media);

    void onRecognizerException(@NonNull Throwable e);

    void onRecognizerResultsChanged(@NonNull RecognizerResult result);
}
