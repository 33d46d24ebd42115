package com.microblink.internal.services.abn;

import androidx.annotation.NonNull;

/**
 * A business number to look up, with the key of the lookup service.
 */
public final class ABNLookupRequest {

    @NonNull
    private final String taxId;
    @NonNull
    private final String apiKey;

    public ABNLookupRequest(@NonNull String taxId, @NonNull String apiKey) {
        this.taxId = taxId;
        this.apiKey = apiKey;
    }

    @NonNull
    public String taxId() {
        return taxId;
    }

    @NonNull
    public String apiKey() {
        return apiKey;
    }
}
