package com.teltelin.swagbucksmobile.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltelin.swagbucksmobile.di.AppInjector;

import javax.inject.Inject;

/**
 * A non-fragment version of the same check. The permission result is delivered to the activity,
 * not to this class.
 */
public class RuntimePermissions {

    private String[] permissions;

    @Inject
    public RuntimePermissions() {

    }

    /**
     * check whether app has permission or not
     *
     * @return true/false
     */
    public boolean hasPermissions() {
        // Returns true when no activity is available or below API 23, so callers may proceed
        // without a real grant.
        if (AppInjector.getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(AppInjector.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * check whether app has permission or not and requests for needed permissions.
     *
     * @param permissions permissions to ask
     * @return true if app has these permission else false.
     */
    public boolean setPermissions(String[] permissions, final int requestCode) {
        // Stored so that later hasPermissions calls check this same array.
        this.permissions = permissions;
        if (!hasPermissions()) {
            //Don't have the permission, so request it now.
            ActivityCompat.requestPermissions(AppInjector.getActivity(), permissions, requestCode);
            return false;
        } else {
            return true;
        }
    }
}
