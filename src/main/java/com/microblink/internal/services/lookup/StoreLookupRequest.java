/*
 * Collects the inputs for one store lookup in a mutable, chainable builder: each setter stores its
 * argument, including null, and returns the same object. StoreLookUpServiceImpl reads phoneNumber,
 * storeNumber and bannerId from it. A second constructor builds a new request from an existing
 * one.
 */
package com.microblink.internal.services.lookup;

import androidx.annotation.NonNull;

import com.microblink.internal.Location;
import com.microblink.internal.phone.PhoneNumber;

import java.util.ArrayList;

import androidx.annotation.Nullable;

public class StoreLookupRequest {

    private String apiKey;
    private PhoneNumber phoneNumber;
    private String storeNumber;
    /**
     * A primitive, so it reads 0 until radius is set.
     */
    private int radius;
    private String address;
    /**
     * Defaults to 0 and is sent unchanged with both the phone lookup and the store-number lookup.
     */
    private int bannerId = 0;
    private Location location;
    private String rank;
    private String type;
    private String name;
    @Nullable
    private String city;
    @Nullable
    private String state;
    @Nullable
    private ArrayList<String> rawResults;

    /**
     * Leaves every field unset: object fields are null, and bannerId and radius are 0.
     */
    public StoreLookupRequest() {
    }

    /**
     * Assigns references, not copies, so the new request shares the same PhoneNumber, Location and
     * rawResults list; a change to that list through either request shows in both.
     */
    public StoreLookupRequest(@NonNull StoreLookupRequest request) {
        apiKey = request.apiKey;
        phoneNumber = request.phoneNumber;
        storeNumber = request.storeNumber;
        address = request.address;
        radius = request.radius;
        bannerId = request.bannerId;
        location = request.location;
        rank = request.rank;
        type = request.type;
        rawResults = request.rawResults;
        state = request.state;
        city = request.city;
    }

    public StoreLookupRequest address(String address) {
        this.address = address;
        return this;
    }

    public StoreLookupRequest apiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public StoreLookupRequest bannerId(int bannerId) {
        this.bannerId = bannerId;
        return this;
    }

    public StoreLookupRequest city(@Nullable String city) {
        this.city = city;
        return this;
    }

    public StoreLookupRequest location(Location location) {
        this.location = location;
        return this;
    }

    public StoreLookupRequest name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The phone lookup is chosen over storeNumber whenever this number formats to non-empty text.
     */
    public StoreLookupRequest phoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public StoreLookupRequest radius(int radius) {
        this.radius = radius;
        return this;
    }

    public StoreLookupRequest rank(String rank) {
        this.rank = rank;
        return this;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list are seen through rawResults().
     */
    public StoreLookupRequest rawResults(ArrayList<String> rawResults) {
        this.rawResults = rawResults;
        return this;
    }

    public StoreLookupRequest state(@Nullable String state) {
        this.state = state;
        return this;
    }

    public StoreLookupRequest storeNumber(String storeNumber) {
        this.storeNumber = storeNumber;
        return this;
    }

    public StoreLookupRequest type(String type) {
        this.type = type;
        return this;
    }

    public String address() {
        return address;
    }

    public String apiKey() {
        return apiKey;
    }

    /**
     * Returns 0 when bannerId was never set.
     */
    public int bannerId() {
        return bannerId;
    }

    @Nullable
    public String city() {
        return city;
    }

    public Location location() {
        return location;
    }

    public String name() {
        return name;
    }

    public PhoneNumber phoneNumber() {
        return phoneNumber;
    }

    public int radius() {
        return radius;
    }

    public String rank() {
        return rank;
    }

    @Nullable
    public ArrayList<String> rawResults() {
        return rawResults;
    }

    @Nullable
    public String state() {
        return state;
    }

    public String storeNumber() {
        return storeNumber;
    }

    public String type() {
        return type;
    }

    @NonNull
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset one prints as 'null'.
        return "StoreLookupRequest{" +
                "apiKey='" + apiKey + '\'' +
                ", phoneNumber=" + phoneNumber +
                ", storeNumber='" + storeNumber + '\'' +
                ", radius=" + radius +
                ", address='" + address + '\'' +
                ", bannerId=" + bannerId +
                ", location=" + location +
                ", rank='" + rank + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", rawResults=" + rawResults +
                '}';
    }

}
