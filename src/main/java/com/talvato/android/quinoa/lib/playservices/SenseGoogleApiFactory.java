package com.talvato.android.quinoa.lib.playservices;

import com.talvato.android.quinoa.lib.playservices.location.ILocationClientHandler;
import com.talvato.android.quinoa.lib.playservices.location.LocationClientHandlerV3;

/**
 * Hands out the Play services location handler the visit services use.
 */
public class SenseGoogleApiFactory {

    public ILocationClientHandler getLocationClientHandler() {
        return LocationClientHandlerV3.getInstance();
    }
}
