package com.microblink.internal.merchant;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.internal.Location;

/**
 * A store to find by its address, near a location.
 */
public final class AddressSearchRequest {

    @Nullable
    private String street;
    @Nullable
    private String city;
    @Nullable
    private String state;
    @Nullable
    private String apiKey;
    @Nullable
    private Location location;
    private int radius;

    public AddressSearchRequest street(@Nullable String street) {
        this.street = street;
        return this;
    }

    public AddressSearchRequest city(@Nullable String city) {
        this.city = city;
        return this;
    }

    public AddressSearchRequest state(@Nullable String state) {
        this.state = state;
        return this;
    }

    public AddressSearchRequest apiKey(@Nullable String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public AddressSearchRequest location(@Nullable Location location) {
        this.location = location;
        return this;
    }

    public AddressSearchRequest radius(int radius) {
        this.radius = radius;
        return this;
    }

    @Nullable
    public String street() {
        return street;
    }

    @Nullable
    public String city() {
        return city;
    }

    @Nullable
    public String state() {
        return state;
    }

    @Nullable
    public String apiKey() {
        return apiKey;
    }

    @Nullable
    public Location location() {
        return location;
    }

    public int radius() {
        return radius;
    }

    @NonNull
    @Override
    public String toString() {
        return "AddressSearchRequest{street='" + street + "', city='" + city + "', state='" + state + "', radius=" + radius + '}';
    }
}
