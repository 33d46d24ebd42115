package com.microblink.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.Coupon;
import com.microblink.core.CouponType;
import com.microblink.core.FloatType;
import com.microblink.core.Product;
import com.microblink.core.StringType;
import com.microblink.core.internal.Mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the discount lines read from a receipt into coupons. A coupon names the product it belongs
 * to by that product's index in the results (the product printed on the discount's related line),
 * or -1 when no product is on that line.
 */
public final class CouponMapper implements Mapper<List<Coupon>, List<OcrDiscount>> {

    @Nullable
    private final List<Product> products;

    public CouponMapper(@Nullable List<Product> products) {
        this.products = products;
    }

    @Nullable
    @Override
    public List<Coupon> transform(@Nullable List<OcrDiscount> discounts) {
        if (discounts == null) {
            return null;
        }
        List<Coupon> coupons = new ArrayList<>(discounts.size());
        for (OcrDiscount discount : discounts) {
            if (discount == null) {
                continue;
            }
            coupons.add(new Coupon(
                    type(discount.discountType),
                    new FloatType(discount.price, discount.priceConfidence),
                    new StringType(discount.sku, discount.skuConfidence),
                    new StringType(discount.description, discount.descriptionConfidence),
                    productIndex(discount.relatedProductLineNumber)));
        }
        return coupons;
    }

    @NonNull
    private CouponType type(@Nullable String discountType) {
        if (discountType != null) {
            for (CouponType type : CouponType.values()) {
                if (type.name().equalsIgnoreCase(discountType)) {
                    return type;
                }
            }
        }
        return CouponType.UNKNOWN;
    }

    private int productIndex(int line) {
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                if (product != null && product.line() == line) {
                    return i;
                }
            }
        }
        return -1;
    }
}
