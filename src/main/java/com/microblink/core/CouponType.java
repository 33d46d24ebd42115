package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind of a coupon or discount line on a receipt.
 */
public enum CouponType implements Parcelable {
    UNKNOWN,
    COUPON,
    DISCOUNT;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<CouponType> CREATOR = new Creator<CouponType>() {
        @Override
        public CouponType createFromParcel(Parcel in) {
            return CouponType.values()[in.readInt()];
        }

        @Override
        public CouponType[] newArray(int size) {
            return new CouponType[size];
        }
    };
}
