package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.ScanResults;

/**
 * Told of the results of a recognition while it runs, of its final results, and of its errors.
 */
public interface RecognizerCallback {

    void onRecognizerResultsChanged(@NonNull RecognizerResult results);

    void onRecognizerDone(@NonNull ScanResults results, @NonNull Media media);

    void onRecognizerException(@NonNull Throwable throwable);
}
