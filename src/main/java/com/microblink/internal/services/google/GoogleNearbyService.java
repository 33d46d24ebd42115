package com.microblink.internal.services.google;

import com.microblink.internal.services.lookup.StoreLookUpService;

/**
 * Finds the places near a location through the places nearby search.
 */
public interface GoogleNearbyService extends StoreLookUpService<NearbySearchResults> {
}
