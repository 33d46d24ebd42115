package com.microblink.internal.services.google;

/**
 * Gson model of the places nearby search answer; an empty one stands for a failed search.
 */
public class NearbySearchResults {
}
