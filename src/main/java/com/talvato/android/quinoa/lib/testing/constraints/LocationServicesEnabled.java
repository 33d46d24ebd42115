package com.talvato.android.quinoa.lib.testing.constraints;

import com.talvato.android.quinoa.lib.DeviceServices;

/**
 * Holds when location services are switched on.
 */
public class LocationServicesEnabled implements TestingConstraint {

    private final DeviceServices deviceServices;

    public LocationServicesEnabled(DeviceServices deviceServices) {
        this.deviceServices = deviceServices;
    }

    @Override
    public void checkValid() {
        if (!deviceServices.isLocationServicesEnabled()) {
            throw new IllegalStateException("Please turn on location services.");
        }
    }
}
