/*
 * OkHttp interceptor that rebuilds each outgoing request URL with device, app, user and permission
 * details as query parameters, then passes the rebuilt request on down the chain. Identity and SDK
 * state (user ids, stop flags, app version, build fields) are captured once in the constructor.
 * Connectivity, location services, permissions, foreground-service and while-in-use config and the
 * standby bucket are read again on every request. The short constructor builds its collaborators
 * from the context; the long one takes them directly.
 */
package com.talvato.android.quinoa.lib.configuration;

import android.os.Build;

import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.users.UserDataManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This interceptor appends device parameters to an http request query string
 */

public class DeviceParamsInterceptor implements Interceptor {

    /**
     * Names of the query parameters whose values are spelled out as the words below.
     */
    private static final String APP_STANDBY_BUCKET = "app_standby_bucket";
    private static final String LOCATION_PERMISSION = "location_permission";
    private static final String ACTIVITY_PERMISSION = "activity_permission";
    private static final String FOREGROUND_NOTIFICATION_STATE = "foreground_notification_state";
    private static final String WHILE_IN_USE_CONFIG_STATE = "while_in_use_config_state";

    /**
     * Word values sent for the permission and config state parameters.
     */
    private static final String PERSISTENT = "persistent";
    private static final String ENABLED = "enabled";
    private static final String DISABLED = "disabled";

    private final String appId;
    private final String userId;
    private final String thirdPartyUserId;
    private final String sdkVersion;
    private final boolean isSdkStopped;
    private final boolean isPermanentlyStopped;
    private final int appVersionCode;
    private final int androidVersion;
    /**
     * Fixed platform code, sent as the p parameter on every request.
     */
    private final int platform = 2;
    private final String deviceModel;
    private final String deviceName;
    private final DeviceServices deviceServices;
    private final PermissionChecker permissionChecker;
    private final SdkManager sdkManager;
    private final QuinoaContext quinoaContext;

    private static final Tracer TRACER = new Tracer(DeviceParamsInterceptor.class.getSimpleName());

    public DeviceParamsInterceptor(final QuinoaContext quinoaContext) {
        // Reads both user ids from UserDataManager and passes the user's opted-out flag as the
        // permanently stopped value.
        this(quinoaContext, new SdkManager(quinoaContext), new UserDataManager(quinoaContext).getUserId(),
                new UserDataManager(quinoaContext).getThirdPartyUserId(), Sense360.isUserOptedOut(quinoaContext.getContext()),
                new DeviceServices(quinoaContext), new PermissionChecker(new PermissionUtils() ,false));
    }

    /**
     * Takes each collaborator directly; device model, name and Android version still come from
     * Build at construction.
     */
    public DeviceParamsInterceptor(final QuinoaContext quinoaContext, final SdkManager sdkManager, final String userId, final String thirdPartyUserId,
                                   final boolean isPermanentlyStopped, final DeviceServices deviceServices, PermissionChecker permissionChecker) {
        this.appId = quinoaContext.getAppId();
        this.userId = userId;
        this.thirdPartyUserId = thirdPartyUserId;
        this.sdkVersion = "5.4.2";
        // Stop state is fixed at construction, so a later start or stop does not change the stop
        // parameter on requests sent through this instance.
        this.isSdkStopped = !sdkManager.isSdkStarted();
        this.isPermanentlyStopped = isPermanentlyStopped;
        this.appVersionCode = quinoaContext.getAppVersionCode();
        this.androidVersion = Build.VERSION.SDK_INT;
        this.deviceModel = Build.MODEL;
        this.deviceName = Build.DEVICE;
        this.deviceServices = deviceServices;
        this.permissionChecker = permissionChecker;
        this.sdkManager = sdkManager;
        this.quinoaContext = quinoaContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Starts from the existing URL, so its path and query are kept and the parameters below
        // are appended after any that are already there.
        final HttpUrl.Builder urlBuilder = original.url().newBuilder();
        urlBuilder.addQueryParameter("wc", String.valueOf(this.deviceServices.isWifiConnected()))
                .addQueryParameter("gps", String.valueOf(this.deviceServices.isGpsEnabled()))
                .addQueryParameter("net", String.valueOf(this.deviceServices.isNetworkLocationProviderEnabled()))
                .addQueryParameter("dev", this.deviceName)
                .addQueryParameter("app_id", this.appId)
                .addQueryParameter("user_id", this.userId)
                .addQueryParameter("sdkv", this.sdkVersion)
                .addQueryParameter("stop", String.valueOf(this.isSdkStopped))
                .addQueryParameter("pstop", String.valueOf(this.isPermanentlyStopped))
                .addQueryParameter("v", String.valueOf(this.appVersionCode))
                .addQueryParameter("asdk", String.valueOf(this.androidVersion))
                .addQueryParameter("model", this.deviceModel)
                .addQueryParameter("loc", String.valueOf(this.deviceServices.isLocationServicesEnabled()))
                .addQueryParameter("gp", String.valueOf(this.deviceServices.getGooglePlayServicesVersion()))
                .addQueryParameter("p", String.valueOf(this.platform));
        // The third-party id is added only when one is present.
        String thirdPartyUserId = this.thirdPartyUserId;
        if (thirdPartyUserId != null) {
            urlBuilder.addQueryParameter("third_party_user_id", thirdPartyUserId);
        }
        urlBuilder.addQueryParameter(LOCATION_PERMISSION, deviceServices.getLocationPermission(this.permissionChecker));

        // Activity permission is reported as enabled or disabled from a live check against the
        // context.
        if (this.permissionChecker.isActivityRecognitionGranted(this.quinoaContext.getContext())) {
            urlBuilder.addQueryParameter(ACTIVITY_PERMISSION, ENABLED);
        } else {
            urlBuilder.addQueryParameter(ACTIVITY_PERMISSION, DISABLED);
        }

        boolean isForegroundServiceEnabled = sdkManager.getForegroundServiceConfig().getEnabled();
        // A persistent notification takes precedence: even with the service flag off, the state
        // sent is persistent. Otherwise the enabled flag chooses between enabled and disabled.
        if (sdkManager.getForegroundServiceConfig().isNotificationPersistent()){
            urlBuilder.addQueryParameter(FOREGROUND_NOTIFICATION_STATE,PERSISTENT);
        } else if (isForegroundServiceEnabled) {
            urlBuilder.addQueryParameter(FOREGROUND_NOTIFICATION_STATE,ENABLED);
        } else {
            urlBuilder.addQueryParameter(FOREGROUND_NOTIFICATION_STATE,DISABLED);
        }

        // Reflects the while-in-use setting of the location permission checker config, read on
        // each request.
        if (sdkManager.getLocationPermissionCheckerConfig().getSettings().isWhileInUseEnabled()) {
            urlBuilder.addQueryParameter(WHILE_IN_USE_CONFIG_STATE,ENABLED);
        } else {
            urlBuilder.addQueryParameter(WHILE_IN_USE_CONFIG_STATE,DISABLED);
        }

        int standbyBucket = this.deviceServices.determineAppStandbyBucket();
        // The bucket number is sent as its decimal string.
        urlBuilder.addQueryParameter(APP_STANDBY_BUCKET,"" + standbyBucket);
        final HttpUrl url = urlBuilder.build();

        // Traces the full URL, user ids included.
        TRACER.trace("Device params interceptor! Executing request: " + url);

        // Replace the request URL with the one carrying the device params
        final Request.Builder requestBuilder = original.newBuilder()
                .url(url);

        Request request = requestBuilder.build();

        // Proceeds with the rebuilt request; method, headers and body carry over unchanged from
        // the original through newBuilder.
        return chain.proceed(request);
    }
}
