/*
 * Carries the API key, place ids and phone number for a Google Places lookup; each setter stores
 * its argument and returns this so calls can be chained, and each getter returns the stored value,
 * null until set.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import java.util.List;

public class GooglePlacesRequest {

    private String apiKey;

    private List<String> placesId;

    private String phoneNumber;

    public GooglePlacesRequest apiKey(String key) {
        this.apiKey = key;
        return this;
    }

    public GooglePlacesRequest phoneNumber(String number) {
        this.phoneNumber = number;
        return this;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through.
     */
    public GooglePlacesRequest placesId(List<String> placesId) {
        this.placesId = placesId;
        return this;
    }

    public String apiKey() {
        return apiKey;
    }

    public String phoneNumber() {
        return phoneNumber;
    }

    public List<String> placesId() {
        return placesId;
    }

    @NonNull
    @Override
    public String toString() {
        return "GooglePlacesRequest{" +
                "apiKey='" + apiKey + '\'' +
                ", placesId=" + placesId +
                ", number='" + phoneNumber + '\'' +
                '}';
    }
}
