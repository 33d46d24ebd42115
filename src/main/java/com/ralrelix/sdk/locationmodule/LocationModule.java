package com.ralrelix.sdk.locationmodule;

import com.ralrelix.sdk.location.LocationSource;

/**
 * Holds the SDK's location source, one per process.
 */
public final class LocationModule {

    private static final LocationModule instance = new LocationModule();

    private final LocationSource locationSource = new LocationSource();

    public static LocationModule getInstance() {
        return instance;
    }

    public final LocationSource getLocationSource() {
        return locationSource;
    }
}
