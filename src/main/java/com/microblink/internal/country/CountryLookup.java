/*
 * Mutable value holder for the inputs of a country lookup: a country code, tax id, phone number,
 * street address and a nested list of strings. Each setter stores its argument and returns this,
 * so calls can be chained. Each getter returns the stored reference, or null if its setter was
 * never called.
 */
package com.microblink.internal.country;

import androidx.annotation.NonNull;

import java.util.List;

import androidx.annotation.Nullable;

public class CountryLookup {

    private String countryCode;
    private String taxId;
    private String phoneNumber;
    private String streetAddress;
    private List<List<String>> csv;

    @NonNull
    public CountryLookup countryCode(@Nullable String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    @NonNull
    public CountryLookup csv(@Nullable List<List<String>> csv) {
        // Stores the list reference as given; later changes by the caller show through csv().
        this.csv = csv;
        return this;
    }

    @NonNull
    public CountryLookup phoneNumber(@Nullable String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    @NonNull
    public CountryLookup streetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
        return this;
    }

    @NonNull
    public CountryLookup taxId(@Nullable String taxId) {
        this.taxId = taxId;
        return this;
    }

    public String countryCode() {
        return countryCode;
    }

    @Nullable
    public List<List<String>> csv() {
        return csv;
    }

    @Nullable
    public String phoneNumber() {
        return phoneNumber;
    }

    public String streetAddress() {
        return streetAddress;
    }

    @Nullable
    public String taxId() {
        return taxId;
    }

    @NonNull
    @Override
    public String toString() {
        // Unset string fields print as 'null' inside quotes, for example taxId='null', and csv
        // uses the list's own toString.
        return "CountryLookup{" +
                "countryCode='" + countryCode + '\'' +
                ", taxId='" + taxId + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", streetAddress='" + streetAddress + '\'' +
                ", csv=" + csv +
                '}';
    }
}
