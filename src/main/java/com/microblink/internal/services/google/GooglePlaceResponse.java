package com.microblink.internal.services.google;

/**
 * Gson model of the places details answer; an empty one stands for a failed lookup.
 */
public class GooglePlaceResponse {
}
