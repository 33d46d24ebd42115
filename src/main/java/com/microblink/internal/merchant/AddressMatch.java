package com.microblink.internal.merchant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The store address read from a receipt (street, city, state, zip; any may be missing), to find
 * the merchant at that address.
 */
public class AddressMatch {

    @Nullable
    private final String street;

    @Nullable
    private final String city;

    @Nullable
    private final String state;

    @Nullable
    private final String zip;

    public AddressMatch(@Nullable String street, @Nullable String city, @Nullable String state, @Nullable String zip) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    @NonNull
    @Override
    public String toString() {
        return "AddressMatch{" +
                "street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                '}';
    }
}
