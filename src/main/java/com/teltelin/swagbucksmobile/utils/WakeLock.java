/*
 * Holds a PowerManager wake lock that is acquired as soon as the object is built, if the app has
 * the WAKE_LOCK permission. Without that permission the lock stays null and stayAwake does
 * nothing. The lock is not reference-counted, so one release undoes any number of acquires.
 */
package com.teltelin.swagbucksmobile.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("deprecation")
public class WakeLock {
    @NonNull
    private final Context context;
    private final int mode;
    private static final String TAG = "WakeLock";
    @Nullable
    private PowerManager.WakeLock wakeLock = null;


    public WakeLock(@NonNull Context context, int mode) {
        this.context = context;
        this.mode = mode;
        setWakeMode(context, mode);
    }


    private void setWakeMode(@NonNull Context context, int mode) {
        if (wakeLock != null) {
            if (wakeLock.isHeld())
                wakeLock.release();
            wakeLock = null;
        }

        if (context.getPackageManager().checkPermission("android.permission.WAKE_LOCK", context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ON_AFTER_RELEASE is added to the caller's mode, so on release the user-activity
            // timer is reset and the screen stays on a little longer.
            wakeLock = powerManager.newWakeLock(mode | PowerManager.ON_AFTER_RELEASE, getClass().getName());
            wakeLock.setReferenceCounted(false);
        } else {
            Lg.w(TAG, "Unable to acquire WAKE_LOCK due to missing manifest permission");
        }
        stayAwake(true);
    }

    /**
     * Keeps device awake
     *
     * @param awake : Boolean flag to indicate whether to stay awake or not
     */
    public void stayAwake(boolean awake) {
        if (wakeLock == null) return;

        // The isHeld checks turn repeat calls into no-ops. acquire() has no timeout, so the lock
        // holds until stayAwake(false).
        if (awake && !wakeLock.isHeld()) {
            wakeLock.acquire();
        } else if (!awake && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

}
