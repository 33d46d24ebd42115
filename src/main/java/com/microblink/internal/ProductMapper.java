/*
 * Converts a single OcrProduct straight into a Product without any product-intelligence result, so
 * catalog fields such as name, brand and UPC are taken from the OCR product itself. Sub-products
 * go to a list mapper, which by default is an OcrToProductMapper with the same options. Every
 * Product built by one instance receives the same possibleProducts list given at construction.
 */
package com.microblink.internal;

import androidx.annotation.NonNull;

import com.microblink.ScanOptions;
import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.PricingUtils;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;

import java.util.List;
import java.util.Objects;

import androidx.annotation.Nullable;

public final class ProductMapper implements Mapper<Product, OcrProduct> {
    @NonNull
    private final Mapper<List<Product>, List<OcrProduct>> mapper;
    @NonNull
    private final ScanOptions options;
    /**
     * Shared by every transform call of this instance; null when the one-argument constructor is
     * used.
     */
    @Nullable
    private final List<Product> possibleProducts;

    public ProductMapper(@NonNull ScanOptions options) {
        this(options, null, new OcrToProductMapper(options));
    }

    public ProductMapper(@NonNull ScanOptions options, @Nullable List<Product> possibleProducts, @NonNull Mapper<List<Product>, List<OcrProduct>> mapper) {
        this.options = options;
        this.possibleProducts = possibleProducts;
        this.mapper = Objects.requireNonNull(mapper);
    }

    @NonNull
    @Override
    public Product transform(@NonNull OcrProduct value) {
        // Invalid prices become 0 here, whereas the intelligence path uses -1. The local named
        // priceAfterCoupons holds value.totalPrice and feeds totalPrice below, while the builder's
        // priceAfterCoupons field reads value.priceAfterCoupons directly.
        float price = PricingUtils.valid(value.fullPrice) ? value.fullPrice : 0, priceAfterCoupons = PricingUtils.valid(value.totalPrice) ? value.totalPrice : 0;
        // With filterSensitiveData on and value.sensitive set, the Product keeps only its line and
        // sensitive=true. The sub-products mapped below are then computed but not used.
        boolean hideForSensitive = options.filterSensitiveData() && value.sensitive;
        int line = value.line;
        // Sub-products are mapped only when present; otherwise the builder receives null rather
        // than an empty list.
        List<Product> subProducts = !CollectionUtils.isNullOrEmpty(value.subProducts) ? mapper.transform(value.subProducts) : null;
        StringType descriptionPrefix = null, descriptionPostfix = null, skuPrefix = null, skuPostfix = null;
        // Empty prefix, postfix and SKU parts are treated like null, so no StringType is made for
        // them.
        String prefix = !StringUtils.isNullOrEmpty(value.descriptionPrefix) ? value.descriptionPrefix : null, postfix = !StringUtils.isNullOrEmpty(value.descriptionPostfix) ? value.descriptionPostfix : null;
        if (prefix != null)
            descriptionPrefix = TypeValueUtils.valueOf(prefix, value.descriptionPrefixConfidence);
        if (postfix != null)
            descriptionPostfix = TypeValueUtils.valueOf(postfix, value.descriptionPostfixConfidence);

        String skuPref = !StringUtils.isNullOrEmpty(value.skuPrefix) ? value.skuPrefix : null, skuPost = !StringUtils.isNullOrEmpty(value.skuPostfix) ? value.skuPostfix : null;
        if (skuPref != null)
            skuPrefix = TypeValueUtils.valueOf(skuPref, value.skuPrefixConfidence);
        if (skuPost != null)
            skuPostfix = TypeValueUtils.valueOf(skuPost, value.skuPostfixConfidence);

        Product.Builder builder = Product.newBuilder().line(line);
        // A non-empty fuzzy product number or description replaces the OCR SKU or description and
        // carries no confidence. For example, an empty fuzzyRpn with a sku of confidence 0.8 keeps
        // the sku at 0.8.
        if (hideForSensitive) builder = builder.sensitive(true);
        else
            builder = builder.productNumber(!StringUtils.isNullOrEmpty(value.fuzzyRpn) ? new StringType(value.fuzzyRpn) : new StringType(value.sku, value.skuConfidence))
                    .description(!StringUtils.isNullOrEmpty(value.fuzzyRsd) ? new StringType(value.fuzzyRsd) : new StringType(value.description, value.descriptionConfidence))
                    .quantity(new FloatType(value.quantity, value.quantityConfidence))
                    .unitPrice(new FloatType(value.price, value.priceConfidence))
                    .unitOfMeasure(new StringType(value.uom, value.uomConfidence))
                    .totalPrice(new FloatType(priceAfterCoupons))
                    .fullPrice(price)
                    .productName(value.name)
                    .brand(value.brand)
                    .category(value.category)
                    .size(value.size)
                    .rewardsGroup(value.rewardsGroup)
                    .competitorRewardsGroup(value.competitorRewardsGroup)
                    .upc(value.upc)
                    .imageUrl(value.imageUrl)
                    .additionalLines(new AdditionalLinesMapper().transform(value.infoLines))
                    .priceAfterCoupons(new FloatType(value.priceAfterCoupons, value.priceAfterConfidence))
                    .shippingStatus(value.shippingStatus)
                    .voided(value.voided)
                    .probability(value.probability)
                    .possibleProducts(possibleProducts)
                    .subProducts(subProducts)
                    .sensitive(value.sensitive)
                    .fuelType(value.fuelType)
                    .descriptionPrefix(descriptionPrefix)
                    .descriptionPostfix(descriptionPostfix)
                    .skuPrefix(skuPrefix)
                    .skuPostfix(skuPostfix);
        return builder.build();
    }
}
