// Stand-in for the beacon SDK's bundled AltBeacon BeaconConsumer (the AltBeacon library is not
// served): what binds to the BeaconManager and is told when its scanning service is connected.
package com.nortafen.notouch.altbeacon.beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public interface BeaconConsumer {
    void onBeaconServiceConnect();

    Context getApplicationContext();

    void unbindService(ServiceConnection connection);

    boolean bindService(Intent intent, ServiceConnection connection, int mode);
}
