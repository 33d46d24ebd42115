package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.Cancelable;
import com.microblink.OnCompleteListener;

/**
 * A store lookup service that answers with its own response type.
 */
public interface StoreLookUpService<T> extends Cancelable {

    @Nullable
    T execute(@NonNull StoreLookupRequest request);

    void enqueue(@NonNull StoreLookupRequest request, @NonNull OnCompleteListener<T> listener);
}
