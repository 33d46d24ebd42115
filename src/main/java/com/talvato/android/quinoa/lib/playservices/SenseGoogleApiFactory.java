package com.talvato.android.quinoa.lib.playservices;

import com.talvato.android.quinoa.lib.playservices.activity.ActivityClientHandlerV3;
import com.talvato.android.quinoa.lib.playservices.activity.IActivityClientHandler;
import com.talvato.android.quinoa.lib.playservices.location.ILocationClientHandler;
import com.talvato.android.quinoa.lib.playservices.location.LocationClientHandlerV3;

/**
 * Hands out the Play services location and activity handlers the visit services and sensors use.
 */
public class SenseGoogleApiFactory {

    public ILocationClientHandler getLocationClientHandler() {
        return LocationClientHandlerV3.getInstance();
    }

    public IActivityClientHandler getActivityClientHandler() {
        return ActivityClientHandlerV3.getInstance();
    }
}
