/*
 * Public static facade that host apps call to start and stop the SDK and to configure survey
 * notifications, the foreground service and user data. Most methods build a new QuinoaContext and
 * SdkManager per call and delegate to them. On failure they log through TRACER and fall back to a
 * default (false, null or result code 1) instead of throwing. Validation errors are different:
 * notificationClicked, nudgePermissions, updateForegroundService, setNotificationPreferences,
 * setForegroundNotificationConfigurator and passThirdPartyUserId let specific exceptions reach the
 * caller. start delegates to Sense360Internal and then records which host code made the call by
 * walking the stack.
 */
package com.talvato.android.quinoa.lib;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.GenericEventData;
import com.talvato.android.quinoa.lib.surveys.NotificationPrefsManager;
import com.talvato.android.quinoa.lib.surveys.NotificationPrefsValidator;
import com.talvato.android.quinoa.lib.surveys.Sense360Survey;
import com.talvato.android.quinoa.lib.surveys.ThirdPartyClickNotificationReceiver;
import com.talvato.android.quinoa.lib.surveys.external.InvalidNotificationDataException;
import com.talvato.android.quinoa.lib.surveys.external.InvalidNotificationPrefsException;
import com.talvato.android.quinoa.lib.surveys.external.NotificationClickData;
import com.talvato.android.quinoa.lib.surveys.external.NotificationPrefs;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.users.external.InvalidThirdPartyUserIdException;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;
import com.talvato.android.quinoa.lib.visit.external.NotificationConfigurator;
import com.talvato.android.quinoa.lib.visit.foregroundservice.ForegroundServiceConfig;
import com.talvato.android.quinoa.lib.visitannotator.demographic.external.DemographicData;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public final class Sense360 {

    private static final Tracer TRACER = new Tracer("Sense360");

    /**
     * Private so the class is used only through its static methods.
     */
    private Sense360() {
        // nothing here
    }

    /**
     * Disables receiving multiple survey notifications at once
     */
    public static void disableMultipleSurveys(Context applicationContext) {
        toggleMultipleSurveysState(applicationContext, false);
    }

    /**
     * Disables survey notifications.
     */
    public static void disableSurveyNotifications(Context applicationContext) {
        toggleSurveyNotificationsState(applicationContext, false);
    }

    /**
     * Enables receiving multiple survey notifications at once
     */
    public static void enableMultipleSurveys(Context applicationContext) {
        toggleMultipleSurveysState(applicationContext, true);
    }

    /**
     * Enables survey notifications and to set the icon to show
     */
    public static void enableSurveyNotifications(Context applicationContext, int icon) {
        // The icon is saved first and outside any try. A failure there reaches the caller and
        // leaves the notifications flag unchanged.
        QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
        SdkManager sdkManager = new SdkManager(quinoaContext);
        sdkManager.setSurveyNotificationIcon(icon);
        toggleSurveyNotificationsState(applicationContext, true);
    }

    /**
     * Any failure, including building the context, is logged as a warning and never reported to
     * the caller.
     */
    public static void passDemographicData(@NonNull Context applicationContext, @NonNull DemographicData demographicData) {
        try {
        QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            UserDataManager userDataManager = new UserDataManager(quinoaContext);
            userDataManager.saveDemographicData(demographicData);
        } catch (Exception exception) {
            TRACER.traceWarning("passDemographicData", exception);
        }
    }

    public static void setNotificationPreferences(Context applicationContext, NotificationPrefs notificationPrefs)
            throws InvalidNotificationPrefsException {
        // Declared outside the try so the validation and save steps below can use them.
        QuinoaContext quinoaContext = null;
        NotificationManager notificationManager = null;
        try{
            quinoaContext = new QuinoaContext(applicationContext);
            notificationManager = (NotificationManager) quinoaContext.
                    getSystemService(Context.NOTIFICATION_SERVICE);
        } catch (Exception e) {
            TRACER.traceError(e);
            // If the context or NotificationManager cannot be obtained, the call returns quietly:
            // nothing is validated or saved and no exception reaches the caller.
            return;
        }

        NotificationPrefsValidator notificationPrefsValidator = new NotificationPrefsValidator(notificationManager);
        // Runs outside any try, so an exception from validation propagates to the caller and the
        // preferences are not saved.
        notificationPrefsValidator.validate(notificationPrefs);

        try{
            NotificationPrefsManager notificationPrefsManager = new NotificationPrefsManager(quinoaContext);
            notificationPrefsManager.saveNotificationPrefs(notificationPrefs);
        }catch (Exception e){
            // Save failures, unlike validation failures, are only logged.
            TRACER.traceError(e);
        }
    }

    /**
     * This method checks whether the SDK has been started for the application.
     *
     * @param applicationContext the application context of the host app
     * @return boolean indicating whether the start call was previously made
     */
    public static boolean hasBeenStarted(Context applicationContext) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            // Any error while reading the stored flag is reported as false rather than thrown.
            return sdkManager.isSdkStarted();
        } catch(Exception exception) {
            TRACER.traceError(exception);
            return false;
        }
    }

    /**
     * Indicates whether survey notifications are enabled.
     */
    public static boolean isSurveyNotificationsEnabled(Context applicationContext) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);
            return sdkManager.canShowSurveyNotifications();
        } catch (Exception exception) {
            TRACER.traceWarning("isSurveyNotificationsEnabled", exception);
            return false;
        }
    }

    public static boolean isUserOptedOut(Context applicationContext) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);
            // An error while reading the flag reports the user as not opted out.
            return sdkManager.isOptedOut();
        } catch (Exception exception) {
            TRACER.traceWarning("isUserOptedOut", exception);
            return false;
        }
    }

    /**
     * Finds the host-app frame that called start and logs it as an SDK_START event with its class
     * name, method name and line number.
     */
    private static void logSDKStartCallerEvent() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean startWasSeen = false;

        // Frames run from innermost outward. Frames above start, such as the stack-trace helpers
        // and this method, are passed over because startWasSeen is still false.
        for(int i = 0; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];

            // After a frame named start, the first frame outside the library package is the
            // caller. Example: Application.onCreate calls Sense360.start, which calls this method;
            // the start frame sets the flag and the next frame, onCreate, is logged. Through
            // userOptIn, the userOptIn frame is inside the package and is skipped, so the host
            // method that called userOptIn is logged instead.
            if (startWasSeen && !element.getClassName().startsWith("com.talvato.android.quinoa.lib")) {

                Map<String, String> componentData = new HashMap<>();
                componentData.put("class_name",  element.getClassName());
                componentData.put("method_name", element.getMethodName());
                componentData.put("line_number", String.valueOf(element.getLineNumber()));

                GenericEventData genericEventData = new GenericEventData(
                        new Date(), EventTypes.SDK_START, componentData);
                GeneralEventLogger.INSTANCE.log(genericEventData, false);

                String formattedString = "SDK_START Logged successfully: "
                        + "class_name = " + element.getClassName()
                        + ", method_name = " + element.getMethodName()
                        + ", line_number = " + element.getLineNumber();
                TRACER.trace(formattedString);

                // At most one caller is logged per start call. If no outside frame follows start,
                // nothing is logged.
                break;
            } else if ("start".equals(element.getMethodName())) {
                startWasSeen = true;
            }
        }
    }

    public static void notificationClicked(Context context, NotificationClickData notificationClickData)
            throws InvalidNotificationDataException{

        //validate data, throw exception if invalid
        if(notificationClickData == null){
            throw new InvalidNotificationDataException("Notification click data is null.");
        }

        // An empty id is rejected as well as a null one, before any context is built.
        if(TextUtils.isEmpty(notificationClickData.getNotificationId())){
            throw new InvalidNotificationDataException(
                    "Notification id missing from notification click data.");
        }

        try{
            QuinoaContext quinoaContext = new QuinoaContext(context);
            // The click is forwarded as a broadcast to ThirdPartyClickNotificationReceiver, so the
            // extra key must match what that receiver reads. Failures after validation are only
            // logged.
            Intent intent = quinoaContext.createIntent(ThirdPartyClickNotificationReceiver.class);
            intent.putExtra("extra_notification_id", notificationClickData.getNotificationId());
            quinoaContext.sendBroadcast(intent);
        }catch(Exception exception){
            TRACER.traceWarning("notificationClicked", exception);
        }
    }

    /**
     * Notifies the library that the foreground notification can be re-created by restarting location updates.
     */
    public static void notifyForegroundNotificationAvailable(@NonNull final Context context) {

        // There is no try here, so a failure building the detector or restarting location updates
        // reaches the caller.
        QuinoaContext quinoaContext = new QuinoaContext(context);
        VisitDetectorBuilder.build(quinoaContext).restartLocationUpdates();

    }

    public static void nudgePermissions(@NonNull final Activity activity, final boolean shouldShowAppNotLoggingNotification,
                                        final boolean shouldShowPermissionsNotGrantedNotification,
                                        final boolean allowSettingsIntent,
                                        final String permissionsNotGrantedNotificationTitle,
                                        final String permissionsNotGrantedNotificationMessage)
            throws Exception{

        try {
            // Checked at runtime despite the NonNull annotation; the catch below rethrows it to
            // the caller.
            if (activity == null) {
                throw (new Exception("nudgePermissions: activity must not be null"));
            }

            // Title and message are required only when the permissions-not-granted notification is
            // requested. For example, passing true with an empty title throws before any nudge is
            // sent.
            if (shouldShowPermissionsNotGrantedNotification) {
                if (permissionsNotGrantedNotificationTitle == null
                        || permissionsNotGrantedNotificationTitle.isEmpty()) {
                    throw (new Exception("nudgePermissions: notificationTitle must specified for a notification to be shown"));
                }

                if (permissionsNotGrantedNotificationMessage == null
                        || permissionsNotGrantedNotificationMessage.isEmpty()) {
                    throw (new Exception("nudgePermissions: notificationMessage must specified for a notification to be shown"));
                }
            }

            Sense360Internal.nudgePermissions(activity, shouldShowAppNotLoggingNotification,
                    shouldShowPermissionsNotGrantedNotification, allowSettingsIntent,
                    permissionsNotGrantedNotificationTitle, permissionsNotGrantedNotificationMessage);

        }catch(Exception e){
            // Every exception, including those from Sense360Internal.nudgePermissions, is traced
            // and rethrown unchanged.
            TRACER.traceError(e);
            throw e;
        }
    }

    /**
     * Starts the SDK and logs the calling class of the start call.
     *
     * @param applicationContext the application context of the host app
     * @param isInDebugMode whether the SDK should be started in debug mode
     * @return the result of the start call. 0 is successful
     */
    public static int start(Context applicationContext, boolean isInDebugMode) {
        // logSDKStartCallerEvent must be called directly from this method, because its stack walk
        // looks for a frame named start. The caller is logged whatever code the internal start
        // returns, including 1 on failure.
        int resultCode = Sense360Internal.start(applicationContext, isInDebugMode);
        logSDKStartCallerEvent();
        return resultCode;
    }

    public static void updateForegroundService(Context context, @NonNull ForegroundServiceConfig foregroundServiceConfig)
            throws Exception {

        try{
            QuinoaContext quinoaContext = new QuinoaContext(context);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            //check passed activities can be found
            if(foregroundServiceConfig.getCustomMoreInfoActivityName() != null){
                try{
                    // Class.forName throws ClassNotFoundException when the name does not resolve.
                    // The outer catch traces it and rethrows it.
                    Class.forName(foregroundServiceConfig.getCustomMoreInfoActivityName());
                }catch(Exception e){
                    throw e;
                }
            }

            if(foregroundServiceConfig.getCustomLaunchActivityName() != null){
                try{
                    Class.forName(foregroundServiceConfig.getCustomLaunchActivityName());
                }catch(Exception e){
                    throw e;
                }
            }

            //check passed resource exists
            if(foregroundServiceConfig.getNotificationIconId() != 0){
                try{
                    quinoaContext.getContext().getResources().getResourceName(foregroundServiceConfig.getNotificationIconId());
                }catch(Resources.NotFoundException e){
                    throw e;
                }
            }

            // Saved only after every check passes, so a config with an unresolvable activity or
            // icon is never stored.
            sdkManager.saveForegroundServiceConfig(foregroundServiceConfig);

        }catch (Exception exception){
            TRACER.traceError(exception);
            throw exception;
        }
    }

    public static int userOptIn(Context applicationContext) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            // The flag is cleared before starting and stays cleared whatever code start returns.
            sdkManager.setOptedOut(false);

            // Goes through Sense360.start, so the host method that called userOptIn is the one
            // logged. It reuses the debug mode stored by an earlier start.
            return start(applicationContext, sdkManager.isInDebugMode());
        } catch (Exception exception) {
            TRACER.traceWarning("userOptIn", exception);
            // 1 is also the failure code that Sense360Internal.start returns from its catch.
            return 1;
        }
    }

    public static void userOptOut(Context applicationContext) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            // Opt-out is stored before stopping. Sense360Internal.stop logs its own failures, so
            // the flag stays set even if stopping fails partway.
            sdkManager.setOptedOut(true);

            Sense360Internal.stop(applicationContext);
        } catch (Exception exception) {
            TRACER.traceWarning("userOptOut", exception);
        }
    }

    /**
     * Provides the foreground service configuration currently in use.
     * @return the current foreground service config
     */
    @Nullable
    public static ForegroundServiceConfig getForegroundServiceDetails(Context applicationContext) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            return sdkManager.getForegroundServiceConfig();
        } catch (Exception exception) {
            // Read failures are logged and turned into null, so callers must handle a null config.
            TRACER.traceError(exception);
            return null;
        }

    }

    /**
     * Sets the customized configurator implementation for Foreground service for creating notification
     * to be shown by library when its running in foreground mode
     */
    public static void setForegroundNotificationConfigurator(Context applicationContext,
                                                             Class<? extends NotificationConfigurator>
                                                                             notificationConfigurator) {
        // Nulls are rejected with IllegalArgumentException. Unlike most methods here, later
        // failures are not caught either.
        if(applicationContext == null ||  notificationConfigurator == null) {
            throw new IllegalArgumentException("Sense360" + ".setForegroundNotificationConfigurator error: context and configurator are required");
        }
        QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
        SdkManager sdkManager = new SdkManager(quinoaContext);

        // Only the class's binary name is stored, not an instance.
        sdkManager.setForegroundNotificatioConfigurator(notificationConfigurator.getName());
    }

    public static void passThirdPartyUserId(Context applicationContext, String thirdPartyUserId) throws InvalidThirdPartyUserIdException{
        try{
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);

            UserDataManager userDataManager = new UserDataManager(quinoaContext);
            userDataManager.saveThirdPartyUserId(thirdPartyUserId);
        }catch (InvalidThirdPartyUserIdException exception) {
        throw exception;
    } catch (Exception exception){
            TRACER.traceWarning("passThirdPartyUserId", exception);
        }
    }

    public static List<Sense360Survey> getPreviouslyDownloadedSurveys(@NonNull Activity activity){
        // Passes straight through without a try, so failures reach the caller.
        return Sense360Internal.getPreviouslyDownloadedSurveys(activity);
    }

    ////////// private methods //////////

    private static void toggleMultipleSurveysState(Context applicationContext, boolean state) {
        // Both toggle helpers log and swallow any failure, so nothing thrown past this point
        // reaches the public enable and disable calls.
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);
            sdkManager.setMultipleSurveysEnabled(state);
        } catch (Exception exception) {
            TRACER.traceWarning("toggleMultipleSurveysState", exception);
        }
    }

    private static void toggleSurveyNotificationsState(Context applicationContext, boolean state) {
        try {
            QuinoaContext quinoaContext = new QuinoaContext(applicationContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);
            sdkManager.setShowSurveyNotifications(state);
        } catch (Exception exception) {
            TRACER.traceWarning("toggleSurveyNotificationsState", exception);
        }
    }

}
