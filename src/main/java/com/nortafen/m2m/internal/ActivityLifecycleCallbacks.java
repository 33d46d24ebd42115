package com.nortafen.m2m.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.nortafen.m2m.internal.log.Log;

/**
 * Counts the host app's started activities; when the first one starts (the app comes to the
 * foreground) the SDK checks the location permission for a change and runs its foreground work.
 */
public class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "inmarket." + ActivityLifecycleCallbacks.class.getSimpleName();

    public int startedActivities = 0;

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            Log.verbose(TAG, "app came to the foreground with " + activity.getClass().getSimpleName());
            M2MServiceUtil.onPermissionChangeForeground(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
