package com.microblink;

import androidx.annotation.NonNull;

/**
 * Thrown when the recognizer is used before it was initialized, or after it was terminated.
 */
public class RecognizerNotInitializedException extends RecognizerException {

    public RecognizerNotInitializedException(@NonNull String cause) {
        super(cause);
    }
}
