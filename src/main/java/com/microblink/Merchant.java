/*
 * Mutable value object for a merchant's identity, address, category types and external place ids.
 * Fluent setters return the same instance so calls can be chained, and getters return the stored
 * values. equals and hashCode both use every one of the twelve fields, so two merchants are equal
 * exactly when all of them match. Equal objects therefore always share a hash code.
 */
package com.microblink;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class Merchant {

    private String name;
    private String street;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Zero unless set, and zero takes part in equality and hashing like any other store number.
     */
    private int storeNumber = 0;
    private ArrayList<String> catTypes;
    private String mallName;
    private String yelpId;
    private String googlePlaceId;
    private String source;

    public Merchant catTypes(ArrayList<String> catTypes) {
        // Stores the given list reference, so later changes to that list change this merchant's
        // equality and hash code.
        this.catTypes = catTypes;
        return this;
    }

    public Merchant city(String city) {
        this.city = city;
        return this;
    }

    public Merchant country(String country) {
        this.country = country;
        return this;
    }

    public Merchant googlePlaceId(String googlePlaceId) {
        this.googlePlaceId = googlePlaceId;
        return this;
    }

    public Merchant mallName(String mallName) {
        this.mallName = mallName;
        return this;
    }

    public Merchant name(String name) {
        this.name = name;
        return this;
    }

    public Merchant source(String source) {
        this.source = source;
        return this;
    }

    public Merchant state(String state) {
        this.state = state;
        return this;
    }

    public int storeNumber() {
        return storeNumber;
    }

    public Merchant storeNumber(int storeNumber) {
        this.storeNumber = storeNumber;
        return this;
    }

    public Merchant street(String street) {
        this.street = street;
        return this;
    }

    public Merchant yelpId(String yelpId) {
        this.yelpId = yelpId;
        return this;
    }

    public Merchant zip(String zip) {
        this.zip = zip;
        return this;
    }

    public ArrayList<String> catTypes() {
        return catTypes;
    }

    public String city() {
        return city;
    }

    public String country() {
        return country;
    }

    public String googlePlaceId() {
        return googlePlaceId;
    }

    public String mallName() {
        return mallName;
    }

    public String name() {
        return name;
    }

    public String source() {
        return source;
    }

    public String state() {
        return state;
    }

    public String street() {
        return street;
    }

    public String yelpId() {
        return yelpId;
    }

    public String zip() {
        return zip;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain Merchant.
        if (object == null ||
                getClass() != object.getClass()) {
            return false;
        }

        Merchant merchant = (Merchant) object;

        if (storeNumber != merchant.storeNumber) {
            return false;
        }

        // Each field check treats two nulls as equal and a null and a non-null value as different.
        if (name != null ? !name.equals(merchant.name) : merchant.name != null) {
            return false;
        }

        if (street != null ? !street.equals(merchant.street) : merchant.street != null) {
            return false;
        }

        if (city != null ? !city.equals(merchant.city) : merchant.city != null) {
            return false;
        }

        if (state != null ? !state.equals(merchant.state) : merchant.state != null) {
            return false;
        }

        if (zip != null ? !zip.equals(merchant.zip) : merchant.zip != null) {
            return false;
        }

        if (country != null ? !country.equals(merchant.country) : merchant.country != null) {
            return false;
        }

        if (catTypes != null ? !catTypes.equals(merchant.catTypes) : merchant.catTypes != null) {
            return false;
        }

        if (mallName != null ? !mallName.equals(merchant.mallName) : merchant.mallName != null) {
            return false;
        }

        if (yelpId != null ? !yelpId.equals(merchant.yelpId) : merchant.yelpId != null) {
            return false;
        }

        if (googlePlaceId != null ? !googlePlaceId.equals(merchant.googlePlaceId) : merchant.googlePlaceId != null) {
            return false;
        }

        return source != null ? source.equals(merchant.source) : merchant.source == null;
    }

    @Override
    public int hashCode() {
        // Hash built in steps of 31 * result + field, with a null field counting as 0. With every
        // string and list null, storeNumber 0 hashes to 0, and storeNumber 5 gives 5 * 31^5 =
        // 143145755, since five fields follow it.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (zip != null ? zip.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + storeNumber;
        result = 31 * result + (catTypes != null ? catTypes.hashCode() : 0);
        result = 31 * result + (mallName != null ? mallName.hashCode() : 0);
        result = 31 * result + (yelpId != null ? yelpId.hashCode() : 0);
        result = 31 * result + (googlePlaceId != null ? googlePlaceId.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);

        return result;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints every field, including null values as "null". The strings are quoted and the
        // category list uses ArrayList's own formatting.
        return "Merchant{" +
                "name='" + name + '\'' +
                ", street='" + street + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zip='" + zip + '\'' +
                ", country='" + country + '\'' +
                ", storeNumber=" + storeNumber +
                ", catTypes=" + catTypes +
                ", mallName='" + mallName + '\'' +
                ", yelpId='" + yelpId + '\'' +
                ", googlePlaceId='" + googlePlaceId + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

}
