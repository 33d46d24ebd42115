package com.ralrelix.internal.configuration;

/**
 * The consents sent with the SDK's requests; null when the user has not decided.
 */
public class RequestConsents {
    private Boolean places;

    public Boolean getPlaces() {
        return places;
    }

    public void setPlaces(Boolean places) {
        this.places = places;
    }
}
