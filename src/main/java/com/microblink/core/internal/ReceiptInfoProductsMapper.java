/*
 * Converts receipt products from the service into Product objects, recursing into sub-products.
 * Number, description, quantity, unit price and unit of measure are wrapped with a confidence of
 * 100, while the other fields are passed to the builder as they come. Input order is kept, and
 * null or empty input gives null instead of an empty list.
 */
package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.internal.services.ReceiptProduct;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

public final class ReceiptInfoProductsMapper implements Mapper<List<Product>, List<ReceiptProduct>> {
    public ReceiptInfoProductsMapper() {}

    @Nullable
    @Override
    public List<Product> transform(@NonNull List<ReceiptProduct> adapterResult) {
        if (!CollectionUtils.isNullOrEmpty(adapterResult)) {
            List<Product> products = new ArrayList<>();
            for (ReceiptProduct product : adapterResult) {
                StringType prodCodeInLottery =
                        TypeValueUtils.valueOf(product.productNumber(), 100.0F);
                StringType description =
                        TypeValueUtils.valueOf(product.shortDescription(), 100.0F);
                // A missing quantity counts as one item, so null becomes 1.0.
                FloatType quantity = TypeValueUtils.valueOf(((product.quantity() != null) ? product.quantity().floatValue() : 1.0F), 100.0F);

                // unit price falls back to 0 when it is missing or invalid
                Float productUnitPrice = product.unitPrice();
                // A unitPrice of -31000 matches the parser's invalid-price sentinel, so it is
                // stored as 0.
                FloatType unitPrice = (productUnitPrice != null && PricingUtils.valid(productUnitPrice.floatValue())) ?
                        TypeValueUtils.valueOf(productUnitPrice.floatValue(), 100.0F) :
                        TypeValueUtils.valueOf(0.0F, 100.0F);
                StringType unitOfMeasure =
                        TypeValueUtils.valueOf(product.unitOfMeasure(), 100.0F);

                // sub products
                List<ReceiptProduct> subproductResponses = product.subProducts();
                // Recursion stops at products without sub-products, which keep null rather than an
                // empty list; each level of nesting adds one more call.
                List<Product> subproducts = (CollectionUtils.isNullOrEmpty(subproductResponses) ?
                        null : transform(subproductResponses));

                products.add(Product.newBuilder()
                        .productNumber(prodCodeInLottery)
                        .description(description)
                        .quantity(quantity)
                        .unitPrice(unitPrice)
                        .unitOfMeasure(unitOfMeasure)
                        .totalPrice(new FloatType(product.purchasedPrice()))
                        .fullPrice(product.regularPrice())
                        .productName(product.productName())
                        .brand(product.brand())
                        .category(product.category())
                        .size(product.size())
                        .rewardsGroup(product.getFetchRewardsGroup())
                        .competitorRewardsGroup(product.fetchCompetitorRewardsGroup())
                        .upc(product.upc())
                        .imageUrl(product.imageUrl())
                        .subProducts(subproducts)
                        .sensitive(product.sensitive())
                        .extendedFields(product.extendedFields())
                        .fuelType(product.fuelType())
                        .build());
            }
            return products;
        }
        return null;
    }
}
