package com.talvato.android.quinoa.lib.testing.constraints;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.talvato.android.quinoa.lib.DeviceServices;

/**
 * Holds when the device is connected to a Wi-Fi access point. Wi-Fi based location comes from
 * Google Play services, so they must be usable, else the constructor throws.
 */
public class ConnectedToWifiAp implements TestingConstraint {

    private final DeviceServices deviceServices;

    public ConnectedToWifiAp(DeviceServices deviceServices) throws GooglePlayServicesNotAvailableException {
        this.deviceServices = deviceServices;
        if (!deviceServices.isGooglePlayServicesAvailable()) {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
        }
    }

    @Override
    public void checkValid() {
        if (!deviceServices.isWifiConnectedToAp()) {
            throw new IllegalStateException("Please connect the device to a Wi-Fi network.");
        }
    }
}
