// Stand-in for com.urbanairship.Autopilot of the Airship SDK (not served): the app's start-up hook
// for Airship. automaticTakeOff reads the class named by the manifest's
// <meta-data android:name="com.urbanairship.autopilot">, asks it for the config and takes Airship
// off with it, then hands it the ready instance (once per process). The SDK's AirshipInitializer
// calls it when the application starts.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Autopilot {
    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    private static boolean instanceCreated;

    public static synchronized void automaticTakeOff(Context context) {
        if (instanceCreated) return;
        Application application = (Application) context.getApplicationContext();
        String className = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) className = metaData.getString(AUTOPILOT_MANIFEST_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (className == null) return;
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create the autopilot " + className, e);
        }
        instanceCreated = true;
        UAirship.takeOff(application, autopilot.createAirshipConfigOptions(application));
        autopilot.onAirshipReady(UAirship.shared());
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
