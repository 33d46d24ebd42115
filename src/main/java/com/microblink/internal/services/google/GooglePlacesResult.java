/*
 * Bundles the outcome of a Google Places lookup: a list of place-details responses, a single
 * lookup response and a phone number. Setters store their argument and return this for chaining,
 * and getters return the stored value, which stays null until its setter is called. The three
 * fields are independent, and nothing here keeps them consistent.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import java.util.List;

public class GooglePlacesResult {

    private List<GooglePlaceResponse> responses;

    private GoogleLookupResponse response;

    private String phoneNumber;

    public GooglePlacesResult phoneNumber(String number) {
        this.phoneNumber = number;
        return this;
    }

    public GoogleLookupResponse response() {
        return response;
    }

    public GooglePlacesResult responses(List<GooglePlaceResponse> responses) {
        this.responses = responses;
        return this;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public GooglePlacesResult response(GoogleLookupResponse response) {
        this.response = response;
        return this;
    }

    public List<GooglePlaceResponse> responses() {
        return responses;
    }

    @NonNull
    @Override
    public String toString() {
        return "GooglePlacesResult{" +
                "responses=" + responses +
                ", response=" + response +
                ", number='" + phoneNumber + '\'' +
                '}';
    }
}
