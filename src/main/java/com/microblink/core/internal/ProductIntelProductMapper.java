package com.microblink.core.internal;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.internal.services.ProductIntelProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the other products the product intelligence service thought a line could be into
 * products of the results, carrying the product number, description, price and what the service
 * knows of each.
 */
public final class ProductIntelProductMapper implements Mapper<List<Product>, List<ProductIntelProduct>> {

    @NonNull
    @Override
    public List<Product> transform(@NonNull List<ProductIntelProduct> matches) {
        final List<Product> products = new ArrayList<>(matches.size());
        for (ProductIntelProduct match : matches) {
            if (match == null) continue;
            products.add(Product.newBuilder()
                    .productNumber(new StringType(match.rpn()))
                    .description(new StringType(match.shortDescription()))
                    .totalPrice(match.price() != null ? new FloatType(match.price().floatValue()) : null)
                    .productName(match.productName())
                    .brand(match.brand())
                    .category(match.category())
                    .size(match.size())
                    .rewardsGroup(match.rewardsGroup())
                    .competitorRewardsGroup(match.competitorRewardsGroup())
                    .upc(match.upc())
                    .imageUrl(match.imageUrl())
                    .probability(match.probability())
                    .sensitive(match.sensitive())
                    .blinkReceiptBrand(match.blinkReceiptBrand())
                    .blinkReceiptCategory(match.blinkReceiptCategory())
                    .extendedFields(match.extendedFields())
                    .attributes(match.attributes())
                    .sector(match.sector())
                    .department(match.department())
                    .majorCategory(match.majorCategory())
                    .subCategory(match.subCategory())
                    .itemType(match.itemType())
                    .build());
        }
        return products;
    }
}
