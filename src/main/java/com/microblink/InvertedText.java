/*
 * Holds the date, time, total, products and coupons read from one frame by either inverted-text
 * transformer. Every field may be null.
 */
package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.StringType;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrProduct;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

/**
 * Lists are stored exactly as passed to the constructor, not copied, so later changes to them show
 * through the getters.
 */
final class InvertedText {

    @Nullable private final StringType date;
    @Nullable private final StringType time;
    @Nullable private final FloatType total;
    @Nullable private final List<OcrProduct> products;
    @Nullable private final List<OcrDiscount> coupons;

    public InvertedText(@Nullable StringType date, @Nullable StringType time, @Nullable FloatType total,
                        @Nullable List<OcrProduct> products, @Nullable List<OcrDiscount> coupons) {
        this.date = date;
        this.time = time;
        this.total = total;
        this.products = products;
        this.coupons = coupons;
    }

    @Nullable
    public StringType date() {
        return date;
    }

    @Nullable
    public StringType time() {
        return time;
    }

    @Nullable
    public FloatType total() {
        return total;
    }

    @Nullable
    public List<OcrProduct> products() {
        return products;
    }

    @Nullable
    public List<OcrDiscount> coupons() {
        return coupons;
    }

    /**
     * Wraps the two nullable fields in a new Pair on each call, so either side of the pair can be
     * null.
     */
    @NonNull
    public Pair<StringType, StringType> dateTime() {
        return new Pair<StringType, StringType>(date, time);
    }

    @Override
    public String toString() {
        return "InvertedText{" +
                "date=" + date +
                ", time=" + time +
                ", total=" + total +
                ", products=" + products +
                ", coupons=" + coupons +
                '}';
    }
}
