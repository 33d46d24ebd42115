package com.microblink;

import androidx.annotation.NonNull;

import com.microblink.core.FloatType;
import com.microblink.core.StringType;
import com.microblink.internal.OcrDiscount;
import com.microblink.internal.OcrProduct;

import java.util.List;

import unnamed.Nullable2;
import unnamed.Pair2;

/**
 * Date, time, total and item data read from a receipt in an inverted pass; every field may be
 * null.
 */
final class InvertedText {

    @Nullable2 private final StringType date;
    @Nullable2 private final StringType time;
    @Nullable2 private final FloatType total;
    @Nullable2 private final List<OcrProduct> products;
    @Nullable2 private final List<OcrDiscount> coupons;

    public InvertedText(@Nullable2 StringType date, @Nullable2 StringType time, @Nullable2 FloatType total,
                        @Nullable2 List<OcrProduct> products, @Nullable2 List<OcrDiscount> coupons) {
        this.date = date;
        this.time = time;
        this.total = total;
        this.products = products;
        this.coupons = coupons;
    }

    @Nullable2
    public StringType date() {
        return date;
    }

    @Nullable2
    public StringType time() {
        return time;
    }

    @Nullable2
    public FloatType total() {
        return total;
    }

    @Nullable2
    public List<OcrProduct> products() {
        return products;
    }

    @Nullable2
    public List<OcrDiscount> coupons() {
        return coupons;
    }

    @NonNull
    public Pair2<StringType, StringType> dateTime() {
        return new Pair2<StringType, StringType>(date, time);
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
