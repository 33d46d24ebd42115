/*
 * Immutable request for a long-tail merchant lookup: a guessed merchant name plus store address,
 * city, state, zip code and phone number, any of which may be null.
 * LongTailMerchantServiceImpl.buildParams reads it through the getter methods and sends only the
 * non-empty values.
 */
package com.microblink.core.internal.services;

import androidx.annotation.Nullable;

final public class LongTailMerchant {
    @Nullable
    public final String merchantGuess;
    @Nullable
    public final String address;
    @Nullable
    public final String city;
    @Nullable
    public final String state;
    @Nullable
    public final String zipCode;
    @Nullable
    public final String phoneNumber;

    /**
     * Values are stored exactly as passed. Empty strings are not turned into null here, so they
     * reach buildParams and are dropped there.
     */
    public LongTailMerchant(@Nullable String merchantGuess, @Nullable String address,
                            @Nullable
                                    String city,
                            @Nullable String state,
                            @Nullable String zipCode,
                            @Nullable String phoneNumber) {
        this.merchantGuess = merchantGuess;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
    }

    @Nullable
    public String address() {
        return address;
    }

    @Nullable
    public String city() {
        return city;
    }

    @Nullable
    public String merchantGuess() {
        return merchantGuess;
    }

    @Nullable
    public String phoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public String state() {
        return state;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, so an absent value and the literal
        // string "null" look the same.
        return "LongTailMerchantRequest{" +
                "merchantGuess='" + merchantGuess + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }

    @Nullable
    public String zipCode() {
        return zipCode;
    }
}
