package com.talvato.android.quinoa.lib.permissions;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.talvato.android.quinoa.lib.BaseSynchronousWorker;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Sense360Internal;
import com.talvato.android.quinoa.lib.components.EventTypes;

/**
 * Checks the location permission once a day. Without it, the denial is recorded; with it, an SDK that was asked to start but did not get to start is started again.
 */
public class LocationPermissionCheckerWorker extends BaseSynchronousWorker {

    public static final String TAG = "LocationPermissionCheckerWorker";

    public LocationPermissionCheckerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result work(WorkerParameters workParams) {
        SdkManager sdkManager = getSdkManager();
        PermissionChecker permissionChecker = new PermissionChecker(new PermissionUtils(), false);
        if (!DeviceServices.isLocationPermissionGranted(sdkManager, permissionChecker, getQuinoaContext())) {
            getGeneralEventLogger().logNoLoc(EventTypes.LOCATION_PERMISSION_DENIED, LocationPermissionCheckerWorker.class, "work");
            return Result.success();
        }
        if (sdkManager.hasStartBeenCalled() && !sdkManager.isSdkStarted() && !sdkManager.isOptedOut()) {
            Sense360Internal.start(getApplicationContext(), sdkManager.isInDebugMode());
        }
        return Result.success();
    }
}
