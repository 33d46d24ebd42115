package com.talvato.android.quinoa.lib.testing.constraints;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Holds when the device has a usable network connection.
 */
public class ConnectedToInternet implements TestingConstraint {

    private final QuinoaContext quinoaContext;
    private final DeviceServices deviceServices;

    public ConnectedToInternet(QuinoaContext quinoaContext, DeviceServices deviceServices) {
        this.quinoaContext = quinoaContext;
        this.deviceServices = deviceServices;
    }

    @Override
    public void checkValid() {
        if (quinoaContext.getConnectivityManager() == null || !deviceServices.isConnectionValid()) {
            throw new IllegalStateException("Please connect the device to the internet.");
        }
    }
}
