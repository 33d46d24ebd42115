/*
 * Matches product-intelligence lookup results back to the OCR products they were requested for,
 * and turns each pair into a ProductSummary. The constructor takes a SparseArray keyed by search
 * index, where each entry holds the OCR products that share that index. transform looks up each
 * result's productIndex in that array and hands every (OcrProduct, result) pair to one
 * ProductIntelligenceResultMapper built with the same ScanOptions. Summaries come out in result
 * order, and within one index in list order.
 */
package com.microblink.internal;

import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.microblink.ScanOptions;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.services.ProductIntelLookupResults;
import com.microblink.core.internal.services.ProductIntelResult;

import java.util.ArrayList;
import java.util.List;

public final class ProductIntelligenceMatchingMapper implements Mapper<List<ProductSummary>, ProductIntelLookupResults> {
    @NonNull
    private final SparseArray<List<OcrProduct>> searchIndexOcrLookupMap;
    @NonNull
    private final ScanOptions options;
    @NonNull
    private final ProductIntelligenceResultMapper mapper;

    /**
     * The inner mapper is created once, with its own AdditionalLinesMapper, and reused for every
     * pair.
     */
    public ProductIntelligenceMatchingMapper(@NonNull ScanOptions options, @NonNull SparseArray<List<OcrProduct>> searchIndexOcrLookupMap) {
        this.searchIndexOcrLookupMap = searchIndexOcrLookupMap;
        this.options = options;
        this.mapper = new ProductIntelligenceResultMapper(options, new AdditionalLinesMapper());
    }

    @NonNull
    @Override
    public List<ProductSummary> transform(@NonNull ProductIntelLookupResults delivery) {

        List<ProductSummary> product = new ArrayList<>();
        List<ProductIntelResult> results =
                delivery != null ? delivery.data().results() : null;
        if (!CollectionUtils.isNullOrEmpty(results)) {
            for (ProductIntelResult result : results) {
                int index = result.productIndex();
                // -10 marks a result whose index could not be decoded
                if (index == -10) {
                    Timberland.w("Invalid product intel index");
                    continue;
                }
                // A failure is logged for that result only and the loop goes on, so summaries
                // already added are kept.
                try {
                    // One result fans out into several summaries when several OCR products share
                    // its index. An index with no entry makes SparseArray.get return null and adds
                    // nothing.
                    List<OcrProduct> ocrProducts = searchIndexOcrLookupMap.get(index);
                    if (!CollectionUtils.isNullOrEmpty(ocrProducts)) {
                        for (OcrProduct ocrProduct : ocrProducts) {
                            ProductSummary summary = mapper.transform(new Pair<>(ocrProduct, result));
                            if (summary != null) product.add(summary);
                        }
                    }
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        }

        return product;
    }

    @Override
    public String toString() {
        return "ProductIntelligenceMapper{" +
                "ocrProducts=" + searchIndexOcrLookupMap +
                ", options=" + options +
                '}';
    }
}
