package com.microblink.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * Represents a shipment.
 */
@Keep
public final class Shipment implements Parcelable {

    /**
     * Creator used for {@link Parcelable}
     */
    public static final Creator<Shipment> CREATOR = new Creator<Shipment>() {
        @Override
        public Shipment createFromParcel(Parcel in) {
            return new Shipment(in);
        }

        @Override
        public Shipment[] newArray(int size) {
            return new Shipment[size];
        }
    };

    /**
     * List of products of this shipment.
     */
    @NonNull
    private final List<Product> products;

    /**
     * Status of the shipment.
     */
    @NonNull
    private final String status;

    /**
     * Create new builder.
     * @return new builder.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public Shipment(@NonNull Builder builder) {
        // Builder values are taken as they are: the list is shared, not copied, and fields left
        // unset stay null.
        status = builder.status;
        products = builder.products;
    }

    public Shipment(@NonNull Parcel parcel) {
        // Read order must match writeToParcel: status, then products.
        status = parcel.readString();
        products = parcel.createTypedArrayList(Product.CREATOR);
    }

    @NonNull
    public List<Product> products() {
        return products;
    }

    @NonNull
    public String status() {
        return status;
    }

    @NonNull
    @Override
    public String toString() {
        return "Shipment{" +
                "status='" + status + '\'' +
                ", products=" + products +
                '}';
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(status);
        // A null list survives the round trip, because createTypedArrayList reads it back as null.
        dest.writeTypedList(products);
    }

    /**
     * Shipment builder.
     */
    public static final class Builder {

        /**
         * List of products of this shipment.
         */
        public List<Product> products;

        /**
         * Status of the shipment.
         */
        public String status;

        /**
         * Build a shipment.
         * @return new shipment.
         */
        @NonNull
        public Shipment build() {
            // Shipments built from the same builder share its list.
            return new Shipment(this);
        }

        /**
         * Set list of products of this shipment.
         * @param val list of products on this shipment.
         * @return this builder.
         */
        @NonNull
        public Builder products(@NonNull List<Product> val) {
            products = val;
            return this;
        }

        /**
         * Set status to shipment.
         * @param val status.
         * @return this builder.
         */
        @NonNull
        public Builder status(String val) {
            status = val;
            return this;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "status='" + status + '\'' +
                    ", products=" + products +
                    '}';
        }
    }
}
