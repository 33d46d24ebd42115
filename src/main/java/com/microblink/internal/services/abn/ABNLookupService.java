package com.microblink.internal.services.abn;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.microblink.OnCompleteListener;

/**
 * Looks up the business registered under an Australian business number (ABN).
 */
public interface ABNLookupService {

    void enqueue(@NonNull String apiKey, @NonNull String taxId, @NonNull OnCompleteListener<ABNResponse> listener);

    @WorkerThread
    @NonNull
    ABNResponse execute(@NonNull String apiKey, @NonNull String taxId);

    void cancel();
}
