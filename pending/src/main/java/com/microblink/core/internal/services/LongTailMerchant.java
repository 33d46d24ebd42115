package com.microblink.core.internal.services;

import unnamed.Nullable2;

/**
 * Immutable request data for a long-tail merchant lookup; any field may be null.
 */
final public class LongTailMerchant {
    @Nullable2
    public final String merchantGuess;
    @Nullable2
    public final String address;
    @Nullable2
    public final String city;
    @Nullable2
    public final String state;
    @Nullable2
    public final String zipCode;
    @Nullable2
    public final String phoneNumber;

    public LongTailMerchant(@Nullable2 String merchantGuess, @Nullable2 String address,
                            @Nullable2
                                    String city,
                            @Nullable2 String state,
                            @Nullable2 String zipCode,
                            @Nullable2 String phoneNumber) {
        this.merchantGuess = merchantGuess;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
    }

    @Nullable2
    public String address() {
        return address;
    }

    @Nullable2
    public String city() {
        return city;
    }

    @Nullable2
    public String merchantGuess() {
        return merchantGuess;
    }

    @Nullable2
    public String phoneNumber() {
        return phoneNumber;
    }

    @Nullable2
    public String state() {
        return state;
    }

    @Override
    public String toString() {
        // The label says LongTailMerchantRequest, not the class name; log searches should use that
        // text.
        return "LongTailMerchantRequest{" +
                "merchantGuess='" + merchantGuess + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }

    @Nullable2
    public String zipCode() {
        return zipCode;
    }
}
