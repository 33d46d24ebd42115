// Stand-in for com.urbanairship.AirshipInitializer of the Airship SDK (not served): the
// androidx.startup initializer that the SDK's manifest registers, which starts the autopilot.
package com.urbanairship;

import android.content.Context;
import androidx.startup.Initializer;
import java.util.Collections;
import java.util.List;

public class AirshipInitializer implements Initializer<Boolean> {
    @Override
    public Boolean create(Context context) {
        Autopilot.automaticTakeOff(context);
        return UAirship.isTakingOff() || UAirship.isFlying();
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
