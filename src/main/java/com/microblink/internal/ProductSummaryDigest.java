/*
 * Pairs a list of product summaries with the lookup response they came from. Both references are
 * stored as given and returned as is by the accessors. The one-argument constructor supplies a
 * newly constructed ProductIntelLookupResults in place of a response.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.core.internal.services.ProductIntelLookupResults;

import java.util.List;

public final class ProductSummaryDigest {
    @NonNull
    private final List<ProductSummary> summaries;
    @NonNull
    private final ProductIntelLookupResults lookupResponse;

    public ProductSummaryDigest(@NonNull List<ProductSummary> summaries) {
        this(summaries, new ProductIntelLookupResults());
    }

    /**
     * No copy is made, so later changes to the passed list show through summaries().
     */
    public ProductSummaryDigest(@NonNull List<ProductSummary> summaries, @NonNull ProductIntelLookupResults lookupResponse) {
        this.summaries = summaries;
        this.lookupResponse = lookupResponse;
    }

    @NonNull
    public ProductIntelLookupResults lookupResponse() {
        return lookupResponse;
    }

    @NonNull
    public List<ProductSummary> summaries() {
        return summaries;
    }

    @Override
    public String toString() {
        return "ProductSummaryDigest{" +
                "summaries=" + summaries +
                ", lookupResponse=" + lookupResponse +
                '}';
    }
}
