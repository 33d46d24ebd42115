// Stand-in for com.urbanairship.UAirship of the Airship SDK (not served): the one Airship instance
// of the process, with its application context, analytics and push manager. takeOff starts it;
// shared() starts it with the application's context when nothing did. takeOff with the app's
// config (Autopilot) keeps the config; the instance also holds the permission delegates, the
// privacy features and the app's deep link listener.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import com.urbanairship.actions.DeepLinkListener;
import com.urbanairship.analytics.Analytics;
import com.urbanairship.permission.PermissionsManager;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

public class UAirship {
    private static UAirship sharedAirship;
    private static Context applicationContext;

    private final Analytics analytics = new Analytics();
    private final PushManager pushManager = new PushManager();
    private final AirshipChannel channel = new AirshipChannel();
    private final PermissionsManager permissionsManager = new PermissionsManager();
    private final PrivacyManager privacyManager = new PrivacyManager();
    private AirshipConfigOptions airshipConfigOptions;
    private DeepLinkListener deepLinkListener;

    public static synchronized void takeOff(Application application) {
        applicationContext = application.getApplicationContext();
        if (sharedAirship == null) sharedAirship = new UAirship();
    }

    public static synchronized void takeOff(Application application, AirshipConfigOptions options) {
        takeOff(application);
        if (options != null) sharedAirship.airshipConfigOptions = options;
    }

    public static synchronized boolean isFlying() {
        return sharedAirship != null && applicationContext != null;
    }

    public static synchronized boolean isTakingOff() {
        return false;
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

    public PermissionsManager getPermissionsManager() {
        return permissionsManager;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public DeepLinkListener getDeepLinkListener() {
        return deepLinkListener;
    }

    public void setDeepLinkListener(DeepLinkListener listener) {
        deepLinkListener = listener;
    }
}
