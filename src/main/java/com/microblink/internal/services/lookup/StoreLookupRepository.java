/*
 * Wraps a store lookup service whose raw result type is T and converts each result into a
 * MerchantDetection through a mapper. It does this for both blocking and asynchronous calls.
 */
package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;

import com.microblink.Cancelable;
import com.microblink.internal.merchant.MerchantDetection;
import com.microblink.internal.merchant.MerchantDetectionMapper;

import androidx.annotation.Nullable;

public class StoreLookupRepository<T> implements Cancelable {

    private final StoreLookUpService<T> service;
    private final MerchantDetectionMapper<T> mapper;

    /**
     * Receives the original request alongside the mapped merchant, which may be null, so that one
     * listener can tell concurrent lookups apart.
     */
    public interface Listener {
        void onComplete(@NonNull StoreLookupRequest request, @Nullable MerchantDetection merchant);
    }

    public StoreLookupRepository(@NonNull StoreLookUpService<T> service, @NonNull MerchantDetectionMapper<T> mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    public void enqueue(@NonNull StoreLookupRequest request, @NonNull Listener listener) {
        service.enqueue(request, t -> {
            MerchantDetection merchant = mapper.transform(t);
            listener.onComplete(request, merchant);
        });
    }

    @Nullable
    public MerchantDetection execute(@NonNull StoreLookupRequest request) {
        // Blocks for as long as the service's execute does; the mapper receives whatever the
        // service returns.
        T t = service.execute(request);
        return mapper.transform(t);
    }

    @Override
    public void cancel() {
        // Cancellation is left entirely to the service.
        if (service != null) {
            service.cancel();
        }
    }
}
