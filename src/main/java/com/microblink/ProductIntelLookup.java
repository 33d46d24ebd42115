package com.microblink;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.ExecutorSupplier;
import com.microblink.core.internal.services.LookupSearch;
import com.microblink.core.internal.services.ProductIntelLookupResults;
import com.microblink.core.internal.services.ProductIntelServiceImpl;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductIntelligenceMatchingMapper;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lookup through the product intelligence service, used when its key is set: each OCR product is
 * sent as one search, and the service's answers are matched back to the OCR products by the
 * search's index.
 */
public class ProductIntelLookup implements ProductLookup {

    @NonNull
    private final ScanOptions options;

    @NonNull
    private final ProductIntelServiceImpl service;

    public ProductIntelLookup(@NonNull ScanOptions options, @NonNull Context context, @Nullable String productIntelligenceKey) {
        this.options = options;
        this.service = new ProductIntelServiceImpl(context, productIntelligenceKey);
    }

    @NonNull
    @Override
    public Task<ProductSummaryDigest> products(
        @NonNull List<OcrProduct> items,
        int bannerId,
        @Nullable String stateOrProvinceAbbreviation,
        @Nullable String city,
        boolean productCategoryRescan,
        boolean minimalRequest
    ) {
        final List<LookupSearch> searches = new ArrayList<>();
        final SparseArray<List<OcrProduct>> searchIndexOcrLookupMap = new SparseArray<>();
        for (OcrProduct item : items) {
            if (item == null) continue;
            searchIndexOcrLookupMap.put(searches.size(), Collections.singletonList(item));
            searches.add(LookupSearch.newBuilder()
                .description(item.description)
                .rsdConfidence(item.descriptionConfidence)
                .productNumber(item.sku)
                .rpnConfidence(item.skuConfidence)
                .line(item.line)
                .fullPrice(item.fullPrice)
                .rsdPrefix(item.descriptionPrefix)
                .rsdPostfix(item.descriptionPostfix)
                .build());
        }
        return service.search(ExecutorSupplier.getInstance().io(), searches, bannerId, null, options.countryCode(), true, false)
            .continueWith(ExecutorSupplier.getInstance().io(), task -> {
                final ProductIntelLookupResults results = task.getResult();
                // A refused or failed lookup has no data: it matches no product.
                final List<ProductSummary> summaries = results != null && results.data() != null
                    ? new ProductIntelligenceMatchingMapper(options, searchIndexOcrLookupMap).transform(results)
                    : CollectionUtils.newArrayList();
                return results != null ? new ProductSummaryDigest(summaries, results) : new ProductSummaryDigest(summaries);
            });
    }
}
