package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Retailers that the scan knows by banner id; UNKNOWN carries the invalid banner id -1, below
 * every real one.
 */
public enum Retailer implements Parcelable {
    UNKNOWN(-1, -1),
    COSTCO(1, 1),
    MAKRO(2, 2),
    BURGER_KING(3, 3),
    POPEYES(4, 4),
    PETCO(5, 5);

    private final int id;

    private final int bannerId;

    Retailer(int id, int bannerId) {
        this.id = id;
        this.bannerId = bannerId;
    }

    public int id() {
        return id;
    }

    public int bannerId() {
        return bannerId;
    }

    @NonNull
    public static Retailer fromBannerId(int bannerId) {
        for (Retailer retailer : values()) {
            if (retailer.bannerId == bannerId) {
                return retailer;
            }
        }
        return UNKNOWN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    public static final Creator<Retailer> CREATOR = new Creator<Retailer>() {
        @Override
        public Retailer createFromParcel(Parcel in) {
            return Retailer.values()[in.readInt()];
        }

        @Override
        public Retailer[] newArray(int size) {
            return new Retailer[size];
        }
    };
}
