/*
 * Implements product lookup locally, without a remote service. Each OCR product is mapped through
 * a ProductMapper built from the scan options, and the result is paired with its source product
 * inside a Task.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductMapper;
import com.microblink.internal.ProductSummary;
import com.microblink.internal.ProductSummaryDigest;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public class ProductLookupImpl implements ProductLookup {
    @NonNull
    private final ProductMapper mapper;

    public ProductLookupImpl(@NonNull ScanOptions options) {
        this.mapper = new ProductMapper(options);
        Timberland.d("product lookup summaries without intel key");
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
        // Any exception while mapping is logged, and the task still succeeds with an empty digest.
        // Summaries built before the failure are discarded.
        return Tasks.call(() -> {
            try {
                List<ProductSummary> productSummaries = new ArrayList<>();
                for (OcrProduct item : items) {
                    // Keeping the source OCR product on each summary lets callers match results
                    // back to their inputs, as ProductDetector does when it stores them by OCR
                    // product.
                    ProductSummary summary = new ProductSummary()
                        .product(mapper.transform(item))
                        .ocrProduct(item);
                    productSummaries.add(summary);
                }
                return new ProductSummaryDigest(productSummaries);
            } catch (Exception e) {
                Timberland.e(e);
            }

            return new ProductSummaryDigest(CollectionUtils.newArrayList());
        });
    }
}
