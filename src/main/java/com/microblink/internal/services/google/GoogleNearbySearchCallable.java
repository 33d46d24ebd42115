package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import com.microblink.internal.services.lookup.StoreLookupRequest;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that runs a Google nearby search, so it can be executed in a background thread.
 */

public class GoogleNearbySearchCallable implements Callable<NearbySearchResults> {

    /**
     * Search geographic location data provided by {@link GoogleNearbySearchRepository}.
     */
    private final StoreLookupRequest request;

    /**
     * Public constructor
     *
     * @param request contains geographic location data
     */
    public GoogleNearbySearchCallable(@NonNull StoreLookupRequest request) {
        // The request is kept as given and read when call runs, not copied.
        this.request = request;
    }

    @NonNull
    @Override
    public NearbySearchResults call() {
        // A new service instance per call, so each callable tracks its own network calls, and
        // cancel on another instance cannot reach them.
        return new GoogleNearbyServiceImpl().execute(request);
    }

    @NonNull
    @Override
    public String toString() {
        return "GoogleNearbySearchCallable{" +
                "request=" + request +
                '}';
    }
}
