/*
 * Converts OCR product results into the public Product list for a scan. Each OCR product is first
 * matched against summaries from the recognizer's product detector. A match reuses that summary's
 * product, enriched with OCR affixes and recursively converted sub-products; otherwise a
 * ProductMapper builds one. ScanOptions then decide whether voided products are dropped and
 * whether sub-products stay nested or are lifted into the top-level list, which is finally ordered
 * by line.
 */
package com.microblink;

import android.content.Context;

import androidx.annotation.NonNull;

import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.Timberland;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.ProductMapper;
import com.microblink.internal.ProductSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

final class ProductsMapper implements Mapper<List<Product>, List<OcrProduct>> {
    /**
     * Used only to look up the Recognizer instance whose detector supplies already found products.
     */
    @NonNull
    private final Context context;

    /**
     * Drives voided filtering and sub-product flattening, and is handed to the fallback
     * ProductMapper.
     */
    @NonNull
    private final ScanOptions options;

    @NonNull
    @Override
    public List<Product> transform(@NonNull List<OcrProduct> ocrProducts) {
        // Filled in place, so if anything below throws, the products added so far are still
        // returned.
        final List<Product> products = new ArrayList<>();
        try {
            final Recognizer recognizer = Recognizer.getInstance(context);
            final ProductDetector productDetector = recognizer.detector();
            final List<ProductSummary> foundProducts;
            // Without a detector the empty list skips matching, so every OCR product goes to
            // ProductMapper.
            if (productDetector != null) {
                foundProducts = productDetector.foundProducts();
            } else {
                foundProducts = new ArrayList<>();
            }
            final boolean returnVoidedProducts = options.returnVoidedProducts();
            if (!CollectionUtils.isNullOrEmpty(ocrProducts)) {
                final ProductMapper productMapper = new ProductMapper(options);
                for (OcrProduct ocrProduct : ocrProducts) {
                    if (ocrProduct != null) {
                        Product product = null;
                        if (!CollectionUtils.isNullOrEmpty(foundProducts)) {
                            // The first summary that matches and carries a product wins; null
                            // summaries, non-matching ones and ones with a null product are
                            // skipped and the search goes on.
                            for (ProductSummary summary : foundProducts) {
                                if (summary == null) continue;
                                if (!ocrProduct.matches(summary.ocrProduct())) continue;
                                Product found = summary.product();
                                if (found == null) continue;
                                // Sub-products run through this same method, so they get the same
                                // matching, voided filtering and flattening as top-level products.
                                List<Product> subProducts = !CollectionUtils.isNullOrEmpty(ocrProduct.subProducts)
                                        ? transform(ocrProduct.subProducts)
                                        : null;
                                // Each affix becomes a StringType with its own confidence only
                                // when its text is non-empty; otherwise null is passed to the
                                // builder.
                                StringType descriptionPrefix = !StringUtils.isNullOrEmpty(ocrProduct.descriptionPrefix)
                                        ? TypeValueUtils.valueOf(ocrProduct.descriptionPrefix, ocrProduct.descriptionPrefixConfidence)
                                        : null;
                                StringType descriptionPostfix = !StringUtils.isNullOrEmpty(ocrProduct.descriptionPostfix)
                                        ? TypeValueUtils.valueOf(ocrProduct.descriptionPostfix, ocrProduct.descriptionPostfixConfidence)
                                        : null;
                                StringType skuPrefix = !StringUtils.isNullOrEmpty(ocrProduct.skuPrefix)
                                        ? TypeValueUtils.valueOf(ocrProduct.skuPrefix, ocrProduct.skuPrefixConfidence)
                                        : null;
                                StringType skuPostfix = !StringUtils.isNullOrEmpty(ocrProduct.skuPostfix)
                                        ? TypeValueUtils.valueOf(ocrProduct.skuPostfix, ocrProduct.skuPostfixConfidence)
                                        : null;
                                product = found.builder()
                                        .subProducts(subProducts)
                                        .descriptionPrefix(descriptionPrefix)
                                        .descriptionPostfix(descriptionPostfix)
                                        .skuPrefix(skuPrefix)
                                        .skuPostfix(skuPostfix)
                                        .build();
                                break;
                            }
                        }
                        // Reached when no summary matched with a non-null product; the fallback
                        // mapper may itself return null, which drops this OCR product.
                        if (product == null) {
                            product = productMapper.transform(ocrProduct);
                        }
                        if (product != null) {
                            // A voided product is skipped entirely, so its sub-products are not
                            // added either.
                            if (product.voided() && !returnVoidedProducts) continue;
                            products.add(product);
                            final List<Product> subProducts = product.subProducts();
                            // When sub-products should not stay nested, those whose total price
                            // PricingUtils accepts are appended right after the parent, the rest
                            // are discarded, and the parent's list is emptied. Example:
                            // sub-products priced valid, invalid, valid yield parent, first,
                            // third.
                            if (!options.returnSubProducts() && !CollectionUtils.isNullOrEmpty(subProducts)) {
                                for (Product subProduct : subProducts) {
                                    if (PricingUtils.valid(subProduct.totalPrice())) {
                                        products.add(subProduct);
                                    }
                                }
                                subProducts.clear();
                            }
                        }
                    }
                }
            }
            if (!CollectionUtils.isNullOrEmpty(products)) {
                try {
                    // Ascending by line; Collections.sort is stable, so products on the same line
                    // keep insertion order. A failure here is only logged.
                    Collections.sort(products, (a, b) -> a.line() - b.line());
                } catch (Exception e) {
                    Timberland.e(e);
                }
            }
        } catch (Exception e) {
            Timberland.e(e);
        }
        return products;
    }

    /**
     * Create a new ProductsMapper.
     *
     * @param context Application or activity context
     */
    public ProductsMapper(@NonNull Context context, @NonNull ScanOptions options) {
        this.context = Objects.requireNonNull(context);
        this.options = options;
    }
}
