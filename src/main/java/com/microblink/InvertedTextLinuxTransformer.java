/*
 * Reduces a map of LinuxService responses to one InvertedText. For each entry it maps the non-null
 * products and discounts into OCR types, and it returns the first entry whose date has a non-empty
 * value. The map's iteration order decides which frame wins.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.StringType;
import com.microblink.core.internal.CollectionUtils;
import com.microblink.core.internal.Mapper;
import com.microblink.core.internal.StringUtils;
import com.microblink.core.internal.TypeValueUtils;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrProduct;
import com.microblink.internal.services.linux.Discount;
import com.microblink.internal.services.linux.LinuxDiscountMapper;
import com.microblink.internal.services.linux.LinuxProductMapper;
import com.microblink.internal.services.linux.LinuxResponse;
import com.microblink.internal.services.linux.Product;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

final class InvertedTextLinuxTransformer implements Mapper<InvertedText, Map<Integer, LinuxResponse>> {

    /**
     * Created once per transformer and reused for every product; the discount mapper, by contrast,
     * is created inside the loop.
     */
    private final LinuxProductMapper productMapper = new LinuxProductMapper();

    @Nullable
    @Override
    public InvertedText transform(@NonNull Map<Integer, LinuxResponse> frames) {
        // A null or empty map gives null.
        if (CollectionUtils.isNullOrEmpty(frames)) return null;

        for (Map.Entry<Integer, LinuxResponse> entry : frames.entrySet()) {
            final LinuxResponse response = entry.getValue();
            final StringType date = response.date();

            final List<Product> linuxProducts = response.products();
            final List<OcrProduct> products = new ArrayList<>();
            // Null products are skipped, and a missing product list leaves an empty list, never
            // null.
            if (!CollectionUtils.isNullOrEmpty(linuxProducts)) {
                for (Product p : linuxProducts) {
                    if (p != null) products.add(productMapper.transform(p));
                }
            }

            final List<Discount> linuxDiscounts = response.discounts();
            final List<OcrDiscount> coupons = new ArrayList<>();
            if (!CollectionUtils.isNullOrEmpty(linuxDiscounts)) {
                Mapper<OcrDiscount, Discount> discountMapper = new LinuxDiscountMapper();
                for (Discount d : linuxDiscounts) {
                    if (d != null) coupons.add(discountMapper.transform(d));
                }
            }

            // An entry is taken only when its date has a value. For example, if the first entry's
            // date is empty and the second's is non-empty, the second's date, time, total,
            // products and coupons are returned. When no entry has a date, the result is null.
            if (!StringUtils.isNullOrEmpty(TypeValueUtils.value(date))) {
                return new InvertedText(date, response.time(), response.total(), products, coupons);
            }

        }
        return null;
    }

}
