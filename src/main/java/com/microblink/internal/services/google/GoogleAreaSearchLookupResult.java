package com.microblink.internal.services.google;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Class used to store search on geographic area results.
 */
public class GoogleAreaSearchLookupResult {

    /**
     * list of results from searching google on geographic area
     */
    private List<NearbySearchResults> results;

    /**
     * setter for {@link GoogleAreaSearchLookupResult#results} list.
     *
     * @param results list of results from searching Google on geographic area
     * @return same object
     */
    public GoogleAreaSearchLookupResult nearbySearchResults(List<NearbySearchResults> results) {
        // Stores the caller's list as given, without copying; later changes to that list show
        // through here.
        this.results = results;
        return this;
    }

    /**
     * getter for {@link GoogleAreaSearchLookupResult#results}.
     *
     * @return list of results
     */
    public List<NearbySearchResults> nearbySearchResults() {
        // Returns null until the setter has been called.
        return results;
    }

    @NonNull
    @Override
    public String toString() {
        // Relies on each NearbySearchResults toString for the nested output.
        return "GoogleAreaSearchLookupResult{" +
                "nearbySearchResults=" + results +
                '}';
    }
}
