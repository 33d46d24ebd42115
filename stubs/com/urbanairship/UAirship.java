// Stand-in for com.urbanairship.UAirship of the Airship SDK (not served): the one Airship instance
// of the process, with its application context, analytics and push manager. takeOff starts it;
// shared() starts it with the application's context when nothing did.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship sharedAirship;
    private static Context applicationContext;

    private final Analytics analytics = new Analytics();
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();

    public static synchronized void takeOff(Application application) {
        applicationContext = application.getApplicationContext();
        if (sharedAirship == null) sharedAirship = new UAirship();
    }

    public static synchronized UAirship shared() {
        if (sharedAirship == null) sharedAirship = new UAirship();
        return sharedAirship;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) throw new IllegalStateException("TakeOff must be called first.");
        return applicationContext;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
