package com.microblink.core;

import androidx.annotation.NonNull;

/**
 * Told once the SDK has been initialized with a licence key, or why it could not be.
 */
public interface InitializeCallback {

    void onComplete();

    void onException(@NonNull Throwable throwable);
}
