package com.ralrelix.sdk.bootstrap;

import android.content.Context;

import com.ralrelix.sdk.app.AppContext;
import com.ralrelix.sdk.location.FusedLocationManager;
import com.ralrelix.sdk.location.GeofenceManager;

/**
 * Makes sure the SDK (and its stores, through AppContext) knows its application context when the system wakes one of its receivers
 * or workers in a fresh process.
 */
public final class GimbalInitializer {

    private static volatile Context applicationContext;

    private GimbalInitializer() {
    }

    public static synchronized void initialize(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            AppContext.instance = new AppContext(applicationContext);
            if (AppConfig.instance == null) {
                AppConfig.appContext = applicationContext;
                AppConfig.instance = new AppConfig(applicationContext);
            }
            GeofenceManager.init(applicationContext);
            FusedLocationManager.init(applicationContext);
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
