package com.microblink;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Merchant configuration provides parameters for configuring Merchant services.
 */
public final class MerchantConfiguration implements Parcelable {
    /**
     * Creator that provides instances of {@link MerchantConfiguration}.
     */
    public static final Creator<MerchantConfiguration> CREATOR = new Creator<MerchantConfiguration>() {
        // Rebuilds a configuration from a parcel produced by writeToParcel; no defaults apply
        // here, only the three stored bytes.
        @Override
        public MerchantConfiguration createFromParcel(Parcel in) {
            return new MerchantConfiguration(in);
        }

        @Override
        public MerchantConfiguration[] newArray(int size) {
            return new MerchantConfiguration[size];
        }
    };
    private final boolean googlePhoneLookup;
    private final boolean yelpPhoneLookup;
    private final boolean googleAddressLookup;

    public MerchantConfiguration(Parcel in) {
        // Fields are read in the same order writeToParcel writes them: Google phone, Yelp phone,
        // Google address. Reordering either side silently swaps flags.
        googlePhoneLookup = in.readByte() != 0;
        yelpPhoneLookup = in.readByte() != 0;
        googleAddressLookup = in.readByte() != 0;
    }

    /**
     * Creates new instance of {@link MerchantConfiguration}. Called from {@link Builder}.
     *
     * @param builder builder used to construct {@link MerchantConfiguration}.
     */
    private MerchantConfiguration(@NonNull final Builder builder) {
        // Copies the builder's current flags, so later changes to the builder do not affect
        // configurations already built.
        this.googlePhoneLookup = builder.googlePhoneLookup;
        this.yelpPhoneLookup = builder.yelpPhoneLookup;
        this.googleAddressLookup = builder.googleAddressLookup;
    }

    /**
     * Creates a new instance of the {@link MerchantConfiguration}'s builder.
     *
     * @return builder used to construct the {@link MerchantConfiguration}.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * By default Google Address Lookup is disabled.
     *
     * @return true if using Google Address Lookup.
     */
    public boolean googleAddressLookup() {
        return googleAddressLookup;
    }

    /**
     * By default Google Phone Lookup is disabled.
     *
     * @return true if using Google Phone Lookup.
     */
    public boolean googlePhoneLookup() {
        return googlePhoneLookup;
    }

    @NonNull
    @Override
    public String toString() {
        return "MerchantConfiguration{" +
                "googlePhoneLookup=" + googlePhoneLookup +
                ", yelpPhoneLookup=" + yelpPhoneLookup +
                ", googleAddressLookup=" + googleAddressLookup +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (googlePhoneLookup ? 1 : 0));
        dest.writeByte((byte) (yelpPhoneLookup ? 1 : 0));
        dest.writeByte((byte) (googleAddressLookup ? 1 : 0));
    }

    /**
     * By default Yelp Phone Lookup is enabled.
     *
     * @return true if using Yelp Phone Lookup.
     */
    public boolean yelpPhoneLookup() {
        return yelpPhoneLookup;
    }

    /**
     * Builder for configuring {@link MerchantConfiguration}.
     */
    public static final class Builder {
        /**
         * Defaults match the getters' docs: only Yelp phone lookup is on until a setter changes
         * it.
         */
        private boolean googlePhoneLookup = false;
        private boolean yelpPhoneLookup = true;
        private boolean googleAddressLookup = false;

        /**
         * Instantiates new {@link MerchantConfiguration} based on this builder.
         *
         * @return new {@link MerchantConfiguration}
         */
        @NonNull
        public MerchantConfiguration build() {
            return new MerchantConfiguration(this);
        }

        /**
         * By default Google Address Lookup is disabled.
         *
         * @param googleAddressLookup true if using Google Address Lookup.
         * @return builder
         */
        @NonNull
        public Builder googleAddressLookup(final boolean googleAddressLookup) {
            this.googleAddressLookup = googleAddressLookup;
            return this;
        }

        /**
         * By default Google Phone Lookup is disabled.
         *
         * @param googlePhoneLookup true if using Google Phone Lookup.
         * @return builder
         */
        @NonNull
        public Builder googlePhoneLookup(final boolean googlePhoneLookup) {
            this.googlePhoneLookup = googlePhoneLookup;
            return this;
        }

        /**
         * By default Yelp Phone Lookup is enabled.
         *
         * @param yelpPhoneLookup true if using Yelp Phone Lookup.
         * @return builder
         */
        @NonNull
        public Builder yelpPhoneLookup(final boolean yelpPhoneLookup) {
            this.yelpPhoneLookup = yelpPhoneLookup;
            return this;
        }
    }
}
