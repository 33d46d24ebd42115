/*
 * Holds the text query, API key, search radius and location for a Google search, built by chaining
 * setters that each store their argument and return this.
 */
package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.internal.Location;

/**
 * Creates a request for Google search service.
 */

public class GoogleQueryRequest {

    private String query;

    private String apiKey;

    /**
     * A primitive int, so it reads 0 until radius is set, unlike the other fields, which read
     * null.
     */
    private int radius;

    private Location location;

    public GoogleQueryRequest apiKey(String key) {
        this.apiKey = key;
        return this;
    }

    public Location location() {
        return location;
    }

    public GoogleQueryRequest query(String q) {
        this.query = q;
        return this;
    }

    public int radius() {
        return radius;
    }

    public String apiKey() {
        return apiKey;
    }

    /**
     * Stores the given Location without copying it.
     */
    public GoogleQueryRequest location(Location location) {
        this.location = location;
        return this;
    }

    public String query() {
        return query;
    }

    public GoogleQueryRequest radius(int radius) {
        this.radius = radius;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        return "GoogleQueryRequest{" +
                "query='" + query + '\'' +
                ", apiKey='" + apiKey + '\'' +
                ", radius=" + radius +
                ", location=" + location +
                '}';
    }
}
