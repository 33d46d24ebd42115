/*
 * Looks up a business by tax id and turns the service's raw ABN response into a MerchantDetection
 * through the mapper. executeLookupService blocks the calling thread. lookupService hands the
 * mapped result to a listener. Both read apiKey and taxId from the request and pass them to the
 * service unchanged.
 */
package com.microblink.internal.services.abn;

import androidx.annotation.NonNull;

import com.microblink.OnNullableCompleteListener;
import com.microblink.core.Timberland;
import com.microblink.internal.merchant.ABNResultMapper;
import com.microblink.internal.merchant.MerchantDetection;

public final class ABNRepository {

    private final ABNLookupService service;
    private final ABNResultMapper mapper;

    public ABNRepository(@NonNull final ABNLookupService service, @NonNull final ABNResultMapper mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    public MerchantDetection executeLookupService(@NonNull final ABNLookupRequest request) {
        // With ABNServiceImpl as the service, failures come back as an empty ABNResponse rather
        // than null, so the mapper always receives an object.
        return mapper.transform(service.execute(request.apiKey(), request.taxId()));
    }

    public void lookupService(@NonNull final ABNLookupRequest request, @NonNull final OnNullableCompleteListener<MerchantDetection> listener) {
        service.enqueue(request.apiKey(), request.taxId(), response -> {
            try {
                listener.onComplete(mapper.transform(response));
            } catch (Exception e) {
                // An exception from the mapper means the listener is never called. An exception
                // thrown by the listener itself is also caught here and only logged.
                Timberland.e(e);
            }
        });
    }

    @Override
    public String toString() {
        return "ABNRepository{" +
                "service=" + service +
                ", mapper=" + mapper +
                '}';
    }
}
