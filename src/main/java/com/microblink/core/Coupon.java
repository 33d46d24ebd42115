package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Represents coupon from the front of receipt. Coupon refers to any line on the receipt that has
 * information about discount.
 */
@Keep
public final class Coupon implements Parcelable {

    private final CouponType couponType;
    private final FloatType amount;
    private final StringType sku;
    private final StringType description;
    private int relatedProductIndex;

    public Coupon(@Nullable CouponType couponType, @Nullable FloatType amount, @Nullable StringType sku, @Nullable StringType description) {
        // Without an explicit index the coupon is unrelated to any product, marked by -1.
        this(couponType, amount, sku, description, -1);
    }

    public Coupon(@Nullable CouponType couponType, @Nullable FloatType amount, @Nullable StringType sku, @Nullable StringType description, int relatedProductIndex) {
        this.amount = amount;
        this.couponType = couponType;
        this.sku = sku;
        this.description = description;
        this.relatedProductIndex = relatedProductIndex;
    }

    public Coupon(@NonNull Parcel in) {
        // Overwritten by the readInt below; the value only matters if a read above throws first.
        relatedProductIndex = -1;
        // Fields are read in exactly the order writeToParcel writes them: type, amount, sku,
        // description, then the index. Changing one side without the other corrupts every field
        // after the change.
        couponType = in.readParcelable(CouponType.class.getClassLoader());
        amount = in.readParcelable(FloatType.class.getClassLoader());
        sku = in.readParcelable(StringType.class.getClassLoader());
        description = in.readParcelable(StringType.class.getClassLoader());
        // The index is read last because it is written last, after the four parcelables.
        relatedProductIndex = in.readInt();
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * Discount for the coupon.
     *
     * @return {@link FloatType} that holds data about the amount and its confidence
     */
    @Nullable
    public FloatType amount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public StringType description() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Coupon coupon = (Coupon) o;
        //noinspection SimplifiableIfStatement
        if (couponType != coupon.couponType) {
            return false;
        }
        // Amount, description and related index are ignored, so two coupons with the same type and
        // sku are equal even when their discounts differ; hashCode uses the same two fields to
        // stay consistent.
        return Objects.equals(sku, coupon.sku);
    }

    @Override
    public int hashCode() {
        return Objects.hash(couponType, sku);
    }

    /**
     * Index in the list of products to which this coupon is related.
     *
     * @return relatedProductIndex, -1 means N/A
     */
    public int relatedProductIndex() {
        return relatedProductIndex;
    }

    /**
     * Code for the coupon.
     *
     * @return {@link StringType} that holds data about the SKU (stock keeping unit) and its confidence
     */
    @Nullable
    public StringType sku() {
        return sku;
    }

    @NonNull
    @Override
    public String toString() {
        return "Coupon{" +
                "couponType=" + couponType +
                ", amount=" + amount +
                ", sku=" + sku +
                ", description=" + description +
                ", relatedProductIndex=" + relatedProductIndex +
                '}';
    }

    /**
     * Type of the coupon.
     *
     * @return {@link CouponType}
     */
    @Nullable
    public CouponType type() {
        return couponType;
    }

    @Nullable
    public String typeToString() {
        // Returns null rather than the string "null" when no type is set.
        return couponType != null ? couponType.toString() : null;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Each parcelable may be null; writeParcelable records that, and readParcelable on the
        // other side returns null for it.
        dest.writeParcelable(couponType, flags);
        dest.writeParcelable(amount, flags);
        dest.writeParcelable(sku, flags);
        dest.writeParcelable(description, flags);
        dest.writeInt(relatedProductIndex);
    }
}
